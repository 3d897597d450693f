/*
 * Composable lambda that skips only when its masked changed bits equal 2, and otherwise traces its
 * body.
 */
package com.tm.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import kotlin.jvm.internal.Lambda

internal object `ComposableSingletons$PurchaseBoxKt$19` : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // With changed = 10 (binary 1010), 10 and 11 = 10, which is not 2, so the body runs.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(36753629, changed, -1, "com.tm.ui.ComposableSingletons\$PurchaseBoxKt.lambda-26.<anonymous> (purchaseBox.kt:828)")
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
