/*
 * Composable body object without state or UI; when it runs, it only brackets an empty trace
 * section.
 */
package com.tm.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

internal object TeasersLambda76 : Function2<Composer, Int, Unit> {
    // Empty content slot: skips when unchanged, otherwise only records trace events.
    override fun invoke(composer: Composer, param: Int) {
        // The mask keeps bits 0, 1 and 3, so only a value with bit 1 alone set among them, such as
        // 2 or 6, may skip.
        if ((param and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(-1219725574, param, -1,
                    "com.tm.ui.ComposableSingletons\$TeasersKt.lambda-167.<anonymous> (teasers.kt:6303)")
            }
            // Guarded on its own, so a call with no trace running records nothing.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
