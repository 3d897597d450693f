/*
 * Fills a Glide image slot that failed to load with the default_type_12 drawable; neither the
 * BoxScope nor the failure state changes what is drawn.
 */
package unnamed

import androidx.compose.runtime.Composable
import android.content.Context
import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import com.obradex.R
import com.skydoves.landscapist.rememberDrawablePainter
import com.skydoves.landscapist.glide.GlideImageState

internal class ForMeType125TeaserFailureImage(private val context: Context) {
    @Composable
    operator fun invoke(scope: BoxScope, it: GlideImageState.Failure) {
        // AppCompatResources resolves the drawable for this context, and rememberDrawablePainter
        // turns it into a Compose painter. A null contentDescription marks the image as decorative
        // for accessibility.
        Image(
            rememberDrawablePainter(
                AppCompatResources.getDrawable(
                    context,
                    R.drawable.default_type_12
                )
            ), contentDescription = null
        )
    }
}
