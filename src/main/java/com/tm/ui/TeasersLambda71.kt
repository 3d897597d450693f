/*
 * Singleton composable body that emits nothing; when it runs, it only opens and closes one trace
 * section.
 */
package com.tm.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

internal object TeasersLambda71 : Function2<Composer, Int, Unit> {
    // Empty content slot: skips when unchanged, otherwise only records trace events.
    override fun invoke(composer: Composer, param: Int) {
        // With 0xb = 1011 binary, param 2 masks to 2 and may skip, but param 11 masks to 11 and
        // runs.
        if ((param and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                // The negative key and info text label this section; -1 fills the second dirty
                // argument.
                traceEventStart(-1672756362, param, -1,
                    "com.tm.ui.ComposableSingletons\$TeasersKt.lambda-162.<anonymous> (teasers.kt:6298)")
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
