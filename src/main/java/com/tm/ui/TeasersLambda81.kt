/*
 * Stateless singleton composable body that draws nothing and keeps no fields.
 */
package com.tm.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

internal object TeasersLambda81 : Function2<Composer, Int, Unit> {
    // Empty content slot: skips when unchanged, otherwise only records trace events.
    override fun invoke(composer: Composer, param: Int) {
        // Param 3 masks to 3, failing the test, so the trace branch runs regardless of
        // composer.skipping.
        if ((param and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                // The key and info identify the section; param is the first dirty value and -1 the
                // second.
                traceEventStart(20063091, param, -1,
                    "com.tm.ui.ComposableSingletons\$TeasersKt.lambda-171.<anonymous> (teasers.kt:6307)")
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
