/*
 * Supplies the placeholder shown in a Glide image's box while loading is in progress. It draws the
 * same default drawable that the failure placeholder uses.
 */
package com.renvevik.ui

import android.content.Context
import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import com.obradex.R
import com.skydoves.landscapist.glide.GlideImageState
import com.skydoves.landscapist.rememberDrawablePainter

internal class ForMeStartPagerLoadingImage (private val context: Context) {

    @Composable
    fun BoxScope.Content(it: GlideImageState.Loading) {
        // The content description is null, so accessibility services treat this placeholder as
        // decorative.
        Image(
            painter = rememberDrawablePainter(
                drawable = AppCompatResources.getDrawable(
                    context,
                    R.drawable.default_type_12
                )
            ),
            contentDescription = null,
        )
    }

}
