/*
 * A two-argument composable lambda that either skips or, when it runs, only opens and closes a
 * trace span labelled with its source location.
 */
package com.tm.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import kotlin.jvm.internal.Lambda

internal object `ComposableSingletons$PurchaseBoxKt$1` : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Masking with 0xb keeps bits 0, 1 and 3. changed = 2 gives 2, so the group is skipped if
        // the composer allows it, while changed = 3 gives 3 and the body runs.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(718793357, changed, -1, "com.tm.ui.ComposableSingletons\$PurchaseBoxKt.lambda-1.<anonymous> (purchaseBox.kt:203)")
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
