/*
 * Serves as a shared composable body with no drawing. When it is not skipped, it writes a start
 * and end trace event with its own key and label, but only while tracing is active.
 */
package com.tm.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

object PurchaseBoxComposable6: Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, cc: Int) {
        // Skip when the inputs are unchanged and the composer allows skipping
        if ((cc and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                // No work happens between this start and the end below. The recorded trace section
                // therefore has no content.
                traceEventStart(1801981024, cc, -1,
                    "com.tm.ui.ComposableSingletons\$PurchaseBoxKt.lambda-14.<anonymous> (purchaseBox.kt:569)")
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
