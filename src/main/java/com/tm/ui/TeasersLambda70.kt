/*
 * Stateless composable body with no UI output; as an object, all references share one instance.
 */
package com.tm.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

internal object TeasersLambda70 : Function2<Composer, Int, Unit> {
    // Empty content slot: skips when unchanged, otherwise only records trace events.
    override fun invoke(composer: Composer, param: Int) {
        // Param 2 or 6 masks to 2, so the group is skipped if the composer allows it; param 10
        // masks to 10 and runs.
        if ((param and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(-1686289163, param, -1,
                    "com.tm.ui.ComposableSingletons\$TeasersKt.lambda-161.<anonymous> (teasers.kt:6297)")
            }
            // Tracing is checked again before the end call, so the end call runs only while
            // tracing is active.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
