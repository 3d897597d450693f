/*
 * Supplies the image shown when a Glide load fails in the share layout: the default_type_12
 * drawable, painted with no content description.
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

class ShareLayoutFailureContent(private val activity: NewMainActivity) {
    @Composable
    operator fun invoke(thisGlideImage: BoxScope, it: GlideImageState.Failure) {
        // This is the same drawable the loading state uses, so a failed load leaves the
        // placeholder unchanged on screen.
        Image(
            painter = rememberDrawablePainter(
                    drawable = AppCompatResources.getDrawable(
                        activity,
                        R.drawable.default_type_12
                    )
            ),
                contentDescription = null
        )
    }
}
