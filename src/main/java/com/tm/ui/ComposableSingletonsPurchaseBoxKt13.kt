/*
 * Composable lambda that either skips its group or emits a start and end trace event around its
 * body.
 */
package com.tm.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import kotlin.jvm.internal.Lambda

internal object `ComposableSingletons$PurchaseBoxKt$13` : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // If the mask test fails, or if composer.skipping is false, control falls to the tracing
        // branch. skipToGroupEnd is reached only on the skip path.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(1722798691, changed, -1, "com.tm.ui.ComposableSingletons\$PurchaseBoxKt.lambda-20.<anonymous> (purchaseBox.kt:708)")
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
