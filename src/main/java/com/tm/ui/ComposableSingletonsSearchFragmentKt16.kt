package com.tm.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import com.skydoves.landscapist.glide.GlideImageState

/**
 * Shown when the Glide load fails; the failure state is ignored and DefaultLogo always renders
 * instead.
 */
internal val ComposableSingletonsSearchFragmentKt16: @Composable BoxScope.(GlideImageState.Failure) -> Unit =
    { _: GlideImageState.Failure ->
        DefaultLogo()
    }
