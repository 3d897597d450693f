/*
 * Singleton composable body that renders nothing and carries no state.
 */
package com.tm.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

internal object TeasersLambda85 : Function2<Composer, Int, Unit> {
    // Empty content slot: skips when unchanged, otherwise only records trace events.
    override fun invoke(composer: Composer, param: Int) {
        // 0xb = 1011 binary: param 10 masks to 10, not 2, so this body runs even when skipping is
        // allowed.
        if ((param and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                // The label string and key mark this section; param and -1 fill the two dirty
                // slots.
                traceEventStart(1895738264, param, -1,
                    "com.tm.ui.ComposableSingletons\$TeasersKt.lambda-175.<anonymous> (teasers.kt:6332)")
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
