/*
 * Shows a fixed drawable when a Glide image load fails, taking the resource id from
 * AppThemeResources(context).defImageType10 and turning it into a remembered painter; scope and
 * state are unused.
 */
package unnamed

import android.content.Context

import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

import com.skydoves.landscapist.glide.GlideImageState
import com.skydoves.landscapist.rememberDrawablePainter

internal class Type50FailureImage(private val context: Context) {
  @Composable
  operator fun invoke(scope: BoxScope, state: GlideImageState.Failure) {
    Image(painter = rememberDrawablePainter(AppCompatResources.getDrawable(context, AppThemeResources(context) {}.defImageType10)),
      contentDescription = null
    )
  }
}
