/*
 * Works as a composable body taking no parameters whose run consists only of trace events and
 * whose group is skipped when allowed.
 */
package com.tm.ui

import androidx.compose.runtime.ComposeCompilerApi
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

// Empty composable slot; it only reports its trace events.
@OptIn(ComposeCompilerApi::class)
internal object ResubscribeScreenLambda8 : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int): Unit {
        // Skipping requires mask result 2 and composer.skipping; changed = 3 gives 3, so the else
        // branch runs regardless of the composer.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(2047291510, changed, -1,
                        "com.tm.ui.ComposableSingletons\$ResubscribeScreenKt.lambda-8.<anonymous> (ResubscribeScreen.kt:271)")
            }
            // No content lies between the two trace calls, so the span is empty.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
