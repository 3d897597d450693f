/*
 * Empty composable body as an object; every use refers to the same instance.
 */
package com.tm.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

internal object TeasersLambda82 : Function2<Composer, Int, Unit> {
    // Empty content slot: skips when unchanged, otherwise only records trace events.
    override fun invoke(composer: Composer, param: Int) {
        // 0xb keeps bits 0, 1 and 3, so param 2 yields 2 and may skip, while param 8 yields 8 and
        // runs.
        if ((param and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(-482505965, param, -1,
                    "com.tm.ui.ComposableSingletons\$TeasersKt.lambda-172.<anonymous> (teasers.kt:6308)")
            }
            // The end call is guarded on its own, so it runs only while tracing is active.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
