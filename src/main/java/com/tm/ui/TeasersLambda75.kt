/*
 * Stateless singleton composable body that draws nothing; one shared instance exists as an object.
 */
package com.tm.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

internal object TeasersLambda75 : Function2<Composer, Int, Unit> {
    // Empty content slot: skips when unchanged, otherwise only records trace events.
    override fun invoke(composer: Composer, param: Int) {
        // Param 3 gives 3 after the 0xb mask, so the body runs even if the composer could skip.
        if ((param and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                // The key and info string label this trace section; -1 is passed as the second
                // dirty value.
                traceEventStart(-1618625158, param, -1,
                    "com.tm.ui.ComposableSingletons\$TeasersKt.lambda-166.<anonymous> (teasers.kt:6302)")
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
