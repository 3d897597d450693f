/*
 * Draws a full-width box in the pause background colour, sized to the same ratio-based height
 * helper as the type-173 video, with nothing inside it.
 */
package unnamed

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.obradex.R
import com.renvevik.ui.getWideImageHeight
import com.renvevik.util.ViewUtilNew

@Composable
fun AnimatedVisibilityScope.Type173PauseOverlay(context: Context) {
    // The height comes from getWideImageHeight for TYPE_173_VIDEO_RATIO, and that result is read
    // as dp.
    Box(modifier = Modifier
        .fillMaxWidth()
        .height(getWideImageHeight(context, ViewUtilNew.TYPE_173_VIDEO_RATIO, false).dp)
        .background(colorResource(R.color.video_teaser_pause_bg))
    )

}
