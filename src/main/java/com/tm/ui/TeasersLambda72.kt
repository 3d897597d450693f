/*
 * Content lambda held as a stateless object; invoking it adds no nodes and only touches tracing.
 */
package com.tm.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

internal object TeasersLambda72 : Function2<Composer, Int, Unit> {
    // Empty content slot: skips when unchanged, otherwise only records trace events.
    override fun invoke(composer: Composer, param: Int) {
        // Skipping needs both a masked value of exactly 2 and composer.skipping; param 6 passes
        // the mask, param 1 does not.
        if ((param and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(-1659223561, param, -1,
                    "com.tm.ui.ComposableSingletons\$TeasersKt.lambda-163.<anonymous> (teasers.kt:6299)")
            }
            // The start and end calls are each guarded separately, so neither runs without an
            // active trace.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
