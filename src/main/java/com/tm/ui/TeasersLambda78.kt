/*
 * Empty composable body held in an object; no state is kept between invocations.
 */
package com.tm.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

internal object TeasersLambda78 : Function2<Composer, Int, Unit> {
    // Empty content slot: skips when unchanged, otherwise only records trace events.
    override fun invoke(composer: Composer, param: Int) {
        // Both the mask check and composer.skipping must hold; param 2 masks to 2, and param 0
        // masks to 0 and runs.
        if ((param and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(-523104368, param, -1,
                    "com.tm.ui.ComposableSingletons\$TeasersKt.lambda-169.<anonymous> (teasers.kt:6305)")
            }
            // Tracing is checked again so the end call only happens while a trace is being
            // recorded.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
