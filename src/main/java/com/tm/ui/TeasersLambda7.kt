/*
 * Stateless singleton composable body that draws nothing; being an object, every use shares one
 * instance.
 */
package com.tm.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

internal object TeasersLambda7 : Function2<Composer, Int, Unit> {
    // Empty content slot: skips when unchanged, otherwise only records trace events.
    override fun invoke(composer: Composer, param: Int) {
        // 0xb keeps bits 0, 1 and 3, so param 6 gives 2 and may skip, while param 3 gives 3 and
        // runs the body.
        if ((param and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                // Param is passed as the first dirty value and -1 as the second.
                traceEventStart(-713159435, param, -1,
                    "com.tm.ui.ComposableSingletons\$TeasersKt.lambda-104.<anonymous> (teasers.kt:4442)")
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
