/*
 * Composable lambda whose run consists only of a trace span opened and closed under key
 * 1307957117.
 */
package com.tm.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import kotlin.jvm.internal.Lambda

internal object `ComposableSingletons$PurchaseBoxKt$12` : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                // The second changed-flags argument is always -1 here, because invoke receives a
                // single changed value.
                traceEventStart(1307957117, changed, -1, "com.tm.ui.ComposableSingletons\$PurchaseBoxKt.lambda-2.<anonymous> (purchaseBox.kt:235)")
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
