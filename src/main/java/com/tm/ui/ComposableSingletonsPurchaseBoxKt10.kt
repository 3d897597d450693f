/*
 * Composable lambda that skips when nothing changed and otherwise records a trace span under key
 * -1285082593.
 */
package com.tm.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import kotlin.jvm.internal.Lambda

internal object `ComposableSingletons$PurchaseBoxKt$10` : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // With changed = 6, 6 and 11 = 2, so bit 2 alone does not prevent skipping.
        // composer.skipping must also be true before skipToGroupEnd runs.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(-1285082593, changed, -1, "com.tm.ui.ComposableSingletons\$PurchaseBoxKt.lambda-18.<anonymous> (purchaseBox.kt:674)")
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
