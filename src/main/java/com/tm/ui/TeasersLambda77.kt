/*
 * Stateless singleton composable body that emits no nodes; all uses share this single object.
 */
package com.tm.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

internal object TeasersLambda77 : Function2<Composer, Int, Unit> {
    // Empty content slot: skips when unchanged, otherwise only records trace events.
    override fun invoke(composer: Composer, param: Int) {
        // For param 14, 14 and 0xb is 10, not 2, so the trace branch runs even when skipping is
        // allowed.
        if ((param and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                // Param is forwarded as the first dirty value, and -1 is passed as the second.
                traceEventStart(-820825990, param, -1,
                    "com.tm.ui.ComposableSingletons\$TeasersKt.lambda-168.<anonymous> (teasers.kt:6304)")
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
