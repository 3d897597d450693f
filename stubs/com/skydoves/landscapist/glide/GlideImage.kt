// Stands in for Landscapist Glide (com.github.skydoves:landscapist-glide), which is not served:
// GlideImage loads its model with Glide (served) and shows the loading, success or failure slot.
package com.skydoves.landscapist.glide

import android.graphics.drawable.Drawable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.rememberDrawablePainter

sealed class GlideImageState {
    data object Loading : GlideImageState()
    data class Success(val data: Drawable?) : GlideImageState()
    data class Failure(val errorDrawable: Drawable?, val reason: Throwable?) : GlideImageState()
}

@Composable
fun GlideImage(
    imageModel: () -> Any?,
    modifier: Modifier = Modifier,
    requestOptions: @Composable () -> RequestOptions? = { null },
    imageOptions: ImageOptions = ImageOptions(),
    loading: @Composable (BoxScope.(imageState: GlideImageState.Loading) -> Unit)? = null,
    success: @Composable (BoxScope.(imageState: GlideImageState.Success, painter: Painter) -> Unit)? = null,
    failure: @Composable (BoxScope.(imageState: GlideImageState.Failure) -> Unit)? = null
) {
    val context = LocalContext.current
    val model = imageModel()
    val options = requestOptions()
    var state by remember(model) { mutableStateOf<GlideImageState>(GlideImageState.Loading) }
    DisposableEffect(model, options) {
        val target = object : CustomTarget<Drawable>() {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                state = GlideImageState.Success(resource)
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                // The reason is always null here; Landscapist passes Glide's load exception.
                state = GlideImageState.Failure(errorDrawable, null)
            }

            override fun onLoadCleared(placeholder: Drawable?) {}
        }
        val request = Glide.with(context).load(model)
        (if (options != null) request.apply(options) else request).into(target)
        onDispose { Glide.with(context.applicationContext).clear(target) }
    }
    Box(modifier, contentAlignment = imageOptions.alignment) {
        when (val current = state) {
            is GlideImageState.Loading -> loading?.invoke(this, current)
            is GlideImageState.Failure -> failure?.invoke(this, current)
            is GlideImageState.Success -> {
                val painter = rememberDrawablePainter(current.data)
                if (success != null) {
                    success(current, painter)
                } else {
                    Image(
                        painter = painter,
                        contentDescription = imageOptions.contentDescription,
                        modifier = Modifier.matchParentSize(),
                        alignment = imageOptions.alignment,
                        contentScale = imageOptions.contentScale,
                        alpha = imageOptions.alpha,
                        colorFilter = imageOptions.colorFilter
                    )
                }
            }
        }
    }
}
