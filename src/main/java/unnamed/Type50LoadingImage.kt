/*
 * Shows a fixed drawable while a Glide image is loading, using the same defImageType10 resource as
 * the failure image, so loading and failure look the same; scope and state are unused.
 */
package unnamed

import android.content.Context

import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

import com.skydoves.landscapist.glide.GlideImageState
import com.skydoves.landscapist.rememberDrawablePainter

internal class Type50LoadingImage(private val context: Context) {
  @Composable
  operator fun invoke(scope: BoxScope, state: GlideImageState.Loading) {
    Image(painter = rememberDrawablePainter(AppCompatResources.getDrawable(context, AppThemeResources(context) {}.defImageType10)),
      contentDescription = null
    )
  }
}
