/*
 * Stateless composable content object that produces nothing; as an object, one instance serves all
 * uses.
 */
package com.tm.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

internal object TeasersLambda8 : Function2<Composer, Int, Unit> {
    // Empty content slot: skips when unchanged, otherwise only records trace events.
    override fun invoke(composer: Composer, param: Int) {
        // Param 6 masks to 2, so the rest of the group is skipped when the composer reports
        // skipping.
        if ((param and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                // Param is sent as the first dirty value and -1 as the second, alongside the label
                // string.
                traceEventStart(1500422579, param, -1,
                    "com.tm.ui.ComposableSingletons\$TeasersKt.lambda-105.<anonymous> (teasers.kt:4474)")
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
