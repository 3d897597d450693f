/*
 * Singleton composable with no output; running it only starts and ends one labelled trace event.
 */
package com.tm.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

internal object TeasersLambda79 : Function2<Composer, Int, Unit> {
    // Empty content slot: skips when unchanged, otherwise only records trace events.
    override fun invoke(composer: Composer, param: Int) {
        // 0xb = 1011 binary: param 2 masks to 2 and may skip, while param 1 masks to 1 and runs.
        if ((param and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                // Unlike the others here, the key is positive; param and -1 fill the two dirty
                // values.
                traceEventStart(903485436, param, -1,
                    "com.tm.ui.ComposableSingletons\$TeasersKt.lambda-17.<anonymous> (teasers.kt:1044)")
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
