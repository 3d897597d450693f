/*
 * Composable lambda that brackets its body with trace start and end events unless the group is
 * skipped.
 */
package com.tm.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import kotlin.jvm.internal.Lambda

internal object `ComposableSingletons$PurchaseBoxKt$18` : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(803753991, changed, -1, "com.tm.ui.ComposableSingletons\$PurchaseBoxKt.lambda-25.<anonymous> (purchaseBox.kt:813)")
            }
            if (isTraceInProgress()) {
                // The end call reads isTraceInProgress again on its own instead of reusing the
                // result of the start check.
                traceEventEnd()
            }
        }
    }
}
