/*
 * Stateless singleton composable that renders nothing; its body is either skipped or only traced.
 */
package com.tm.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

internal object TeasersLambda73 : Function2<Composer, Int, Unit> {
    // Empty content slot: skips when unchanged, otherwise only records trace events.
    override fun invoke(composer: Composer, param: Int) {
        // 0xb keeps bits 0, 1 and 3: param 2 yields 2 and may skip, while param 9 yields 9 and
        // runs.
        if ((param and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                // Param is handed over as the first dirty value, with -1 as the second.
                traceEventStart(-1260323977, param, -1,
                    "com.tm.ui.ComposableSingletons\$TeasersKt.lambda-164.<anonymous> (teasers.kt:6300)")
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
