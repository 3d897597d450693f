/*
 * Composable lambda implementing Function2<Composer, Int, Unit> that skips or traces its otherwise
 * bare body.
 */
package com.tm.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import kotlin.jvm.internal.Lambda

/**
 * Lambda is constructed with arity 2, which matches the two parameters of the Function2 it also
 * implements.
 */
internal object `ComposableSingletons$PurchaseBoxKt$14` : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(1141407927, changed, -1, "com.tm.ui.ComposableSingletons\$PurchaseBoxKt.lambda-21.<anonymous> (purchaseBox.kt:722)")
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
