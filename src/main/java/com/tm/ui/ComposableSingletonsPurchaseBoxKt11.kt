/*
 * Composable lambda that skips unchanged calls and otherwise wraps its run in trace start and end
 * events.
 */
package com.tm.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import kotlin.jvm.internal.Lambda

internal object `ComposableSingletons$PurchaseBoxKt$11` : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Each tracing call is guarded by its own isTraceInProgress check, so nothing is
            // recorded unless tracing is active when that call runs.
            if (isTraceInProgress()) {
                traceEventStart(-1165226356, changed, -1, "com.tm.ui.ComposableSingletons\$PurchaseBoxKt.lambda-19.<anonymous> (purchaseBox.kt:689)")
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
