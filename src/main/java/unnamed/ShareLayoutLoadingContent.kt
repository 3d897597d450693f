/*
 * Supplies the placeholder painted while a Glide load in the share layout is still running, using
 * the default_type_12 drawable with no content description.
 */
package unnamed

import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import com.renvevik.activities.NewMainActivity
import com.obradex.R
import com.skydoves.landscapist.rememberDrawablePainter
import com.skydoves.landscapist.glide.GlideImageState

class ShareLayoutLoadingContent(private val activity: NewMainActivity) {
    @Composable
    operator fun invoke(thisGlideImage: BoxScope, it: GlideImageState.Loading) {
        // Both parameters come from the image library's loading slot; neither the box scope nor
        // the loading state changes what is drawn.
        Image(
            painter =
                rememberDrawablePainter(
                    drawable = AppCompatResources.getDrawable(activity, R.drawable.default_type_12)
                ),
            contentDescription = null
        )
    }
}
