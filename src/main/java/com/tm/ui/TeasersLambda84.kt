/*
 * Stateless composable content held in an object, adding no nodes to the composition.
 */
package com.tm.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

internal object TeasersLambda84 : Function2<Composer, Int, Unit> {
    // Empty content slot: skips when unchanged, otherwise only records trace events.
    override fun invoke(composer: Composer, param: Int) {
        // Params 2 and 6 both mask to 2 under 0xb and can skip, while param 5 masks to 1 and runs.
        if ((param and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(-773294663, param, -1,
                    "com.tm.ui.ComposableSingletons\$TeasersKt.lambda-174.<anonymous> (teasers.kt:6311)")
            }
            // Checked again so the end call happens only while a trace is in progress.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
