/*
 * Draws a horizontal stack of small circular pictures for the first interestsNum interests of the
 * article, each one overlapping its neighbour. Every picture is loaded by Glide into a 28 dp
 * bordered circle. The default_type_12 drawable stands in while the image loads and if it fails.
 * Nothing is drawn when the article has no interests list.
 */
package unnamed

import androidx.compose.runtime.Composable
import android.content.Context
import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.renvevik.objects.Article
import com.obradex.R
import com.skydoves.landscapist.rememberDrawablePainter
import com.skydoves.landscapist.glide.GlideImage

/**
 * When article.interests is non-null, interestsNum must be non-null and between 0 and the list
 * size. Otherwise the !! throws a NullPointerException or subList throws an
 * IndexOutOfBoundsException.
 */
internal class ForMeType125TeaserInterests(
    private val article: Article,
    private val interestsNum: Int?,
    private val context: Context
) {
    @Composable
    operator fun invoke() {
        // The spacing of -8 dp pulls each picture 8 dp over the previous one, so three pictures
        // span 3 × 28 − 2 × 8 = 68 dp. Later Row children draw on top, and the list is reversed
        // first. With interests [A, B, C] and interestsNum 2, B is drawn first and A lies on top.
        androidx.compose.foundation.layout.Row(
            Modifier,
            Arrangement.spacedBy((-8).dp),
            Alignment.CenterVertically
        ) {
            // Overlapping interest pictures, drawn in reverse order
            article.interests?.subList(0, interestsNum!!)?.reversed()?.forEach { interest ->
                if (interest.image != null && interest.image!!.trim().toString() != "") {
                    // Interests with a null or blank image are skipped and leave no gap. The clip
                    // comes before the border and background, so both are confined to the circle.
                    GlideImage(
                        imageModel = { interest.image }, modifier = Modifier
                            .height(28.dp)
                            .width(28.dp)
                            .clip(CircleShape)
                            .border(
                                1.dp,
                                AppThemeColors(context = context) {}.mySectionWriterPicBorderColor,
                                CircleShape
                            )
                            .background(colorResource(id = R.color.my_section_writer_pic_bg))
                            .align(Alignment.CenterVertically),
                        failure = {
                            Image(
                                rememberDrawablePainter(
                                    AppCompatResources.getDrawable(
                                        context,
                                        R.drawable.default_type_12
                                    )
                                ), contentDescription = null
                            )
                        },
                        loading = {
                            Image(
                                rememberDrawablePainter(
                                    AppCompatResources.getDrawable(
                                        context,
                                        R.drawable.default_type_12
                                    )
                                ), contentDescription = null
                            )
                        }
                    )
                }
            }
        }
    }
}
