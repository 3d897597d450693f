/*
 * Composable lambda that records a labelled trace span whenever it is not skipped.
 */
package com.tm.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import kotlin.jvm.internal.Lambda

internal object `ComposableSingletons$PurchaseBoxKt$15` : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                // traceEventStart receives the key, the raw changed value, -1 and a label naming
                // the source location. The traceEventEnd call below closes that span.
                traceEventStart(987462345, changed, -1, "com.tm.ui.ComposableSingletons\$PurchaseBoxKt.lambda-22.<anonymous> (purchaseBox.kt:737)")
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
