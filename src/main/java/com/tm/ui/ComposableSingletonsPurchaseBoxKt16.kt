/*
 * Composable lambda that lets the composer skip it when inputs are unchanged and otherwise traces
 * its body.
 */
package com.tm.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import kotlin.jvm.internal.Lambda

internal object `ComposableSingletons$PurchaseBoxKt$16` : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            // skipToGroupEnd lets the composer move past this whole group without running the
            // body.
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(-1736859105, changed, -1, "com.tm.ui.ComposableSingletons\$PurchaseBoxKt.lambda-23.<anonymous> (purchaseBox.kt:764)")
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
