/*
 * Singleton composable body with no output; invoking it just skips or traces.
 */
package com.tm.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

internal object TeasersLambda83 : Function2<Composer, Int, Unit> {
    // Empty content slot: skips when unchanged, otherwise only records trace events.
    override fun invoke(composer: Composer, param: Int) {
        // The group is skipped only when the masked param is 2 and the composer is skipping; param
        // 7 masks to 3 and runs.
        if ((param and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                // Param is the first dirty value, with -1 given as the second dirty value.
                traceEventStart(1836606736, param, -1,
                    "com.tm.ui.ComposableSingletons\$TeasersKt.lambda-173.<anonymous> (teasers.kt:6309)")
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
