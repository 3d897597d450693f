/*
 * Composable lambda that skips unchanged calls and otherwise records a trace span labelled with
 * its source location.
 */
package com.tm.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import kotlin.jvm.internal.Lambda

internal object `ComposableSingletons$PurchaseBoxKt$2` : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    /**
     * Every path returns Unit, and the only side effects go through composer or the tracing
     * functions.
     */
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(914807293, changed, -1, "com.tm.ui.ComposableSingletons\$PurchaseBoxKt.lambda-10.<anonymous> (purchaseBox.kt:409)")
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
