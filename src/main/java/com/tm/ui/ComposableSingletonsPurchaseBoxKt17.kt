/*
 * Composable lambda that decides whether to skip from its changed bits, and otherwise emits trace
 * events.
 */
package com.tm.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import kotlin.jvm.internal.Lambda

internal object `ComposableSingletons$PurchaseBoxKt$17` : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // With changed = 0, the mask gives 0, not 2, so the body runs even when composer.skipping
        // is true.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(-549797917, changed, -1, "com.tm.ui.ComposableSingletons\$PurchaseBoxKt.lambda-24.<anonymous> (purchaseBox.kt:777)")
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
