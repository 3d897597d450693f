/*
 * Object-held composable body with no UI; it is either skipped or leaves just an empty trace
 * section.
 */
package com.tm.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

internal object TeasersLambda80 : Function2<Composer, Int, Unit> {
    // Empty content slot: skips when unchanged, otherwise only records trace events.
    override fun invoke(composer: Composer, param: Int) {
        // Masking with 0xb ignores bit 2, so params 2 and 6 both compare equal to 2 here.
        if ((param and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(-509571567, param, -1,
                    "com.tm.ui.ComposableSingletons\$TeasersKt.lambda-170.<anonymous> (teasers.kt:6306)")
            }
            // Checked separately from the start call; without an active trace, nothing is
            // recorded.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
