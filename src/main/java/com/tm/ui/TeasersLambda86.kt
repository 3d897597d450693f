/*
 * Stateless object used as composable content; a call either skips or records one empty trace
 * section.
 */
package com.tm.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

internal object TeasersLambda86 : Function2<Composer, Int, Unit> {
    // Empty content slot: skips when unchanged, otherwise only records trace events.
    override fun invoke(composer: Composer, param: Int) {
        // Param 6 masks to 2 and can skip if composer.skipping is true; param 4 masks to 0 and
        // runs.
        if ((param and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(-702037097, param, -1,
                    "com.tm.ui.ComposableSingletons\$TeasersKt.lambda-176.<anonymous> (teasers.kt:6335)")
            }
            // Guarded separately, so no end event is recorded when no trace is active.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
