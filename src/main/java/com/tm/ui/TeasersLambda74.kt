/*
 * Composable content object with no fields and no output; repeated calls behave the same way.
 */
package com.tm.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

internal object TeasersLambda74 : Function2<Composer, Int, Unit> {
    // Empty content slot: skips when unchanged, otherwise only records trace events.
    override fun invoke(composer: Composer, param: Int) {
        // If param is 6, then 6 and 0xb is 2, so skipToGroupEnd is used whenever the composer is
        // skipping.
        if ((param and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(-1200674990, param, -1,
                    "com.tm.ui.ComposableSingletons\$TeasersKt.lambda-165.<anonymous> (teasers.kt:6301)")
            }
            // The end call only follows if tracing is still reported active at this point.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
