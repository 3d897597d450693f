/*
 * Composable lambda whose body, when not skipped, only opens and closes a trace span under key
 * -1793654913.
 */
package com.tm.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import kotlin.jvm.internal.Lambda

internal object `ComposableSingletons$PurchaseBoxKt$20` : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // With bit 0 set, changed = 1 masks to 1 rather than 2, so the body runs whatever
        // composer.skipping says.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(-1793654913, changed, -1, "com.tm.ui.ComposableSingletons\$PurchaseBoxKt.lambda-27.<anonymous> (purchaseBox.kt:880)")
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
