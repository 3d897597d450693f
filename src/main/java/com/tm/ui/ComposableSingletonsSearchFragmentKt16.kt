/*
 * Supplies the failure slot for a Glide image load inside a box: the lambda ignores the
 * GlideImageState.Failure it receives and draws the theme's default logo instead.
 */
package com.tm.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import com.skydoves.landscapist.glide.GlideImageState

internal val ComposableSingletonsSearchFragmentKt16: @Composable BoxScope.(GlideImageState.Failure) -> Unit =
    { _: GlideImageState.Failure ->
        DefaultLogo()
    }

// The theme's default logo, in place of an image that did not load
@Composable
fun DefaultLogo() {
    // The logo resource is read from the current composition's context each time this composes,
    // and the image fills its parent's bounds.
    Image(painter = painterResource(AppThemeResources(LocalContext.current) {}.defaultLogo), contentDescription = "", modifier = Modifier.fillMaxSize())
}
