/*
 * Composable lambda with no parameters that contributes nothing to composition.
 */
package com.tm.ui

import androidx.compose.runtime.Composable

internal val ComposableSingletonsSearchFragmentKt28: @Composable () -> Unit =
    {
        // empty block
    }
