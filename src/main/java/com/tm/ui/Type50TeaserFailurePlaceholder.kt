/*
 * Provides the Compose slot shown when a Glide image load fails: the theme's defImageType12
 * drawable, drawn as a decorative image with no content description.
 */
package com.tm.ui

import android.content.Context

import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

import com.skydoves.landscapist.glide.GlideImageState
import com.skydoves.landscapist.rememberDrawablePainter

import unnamed.AppThemeResources

internal class Type50TeaserFailurePlaceholder(private val context: Context) {
    val content: @Composable BoxScope.(GlideImageState.Failure) -> Unit = {
        Image(
            painter = rememberDrawablePainter(
                drawable = AppCompatResources.getDrawable(
                    context,
                    AppThemeResources(context) {}.defImageType12
                )
            ),
            contentDescription = null
        )
    }
}
