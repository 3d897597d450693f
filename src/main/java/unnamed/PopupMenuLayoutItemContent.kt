/*
 * Draws one popup menu entry for a Link as an 80 dp circle shifted 20 dp down and filled with the
 * theme's popup background colour. Inside, a top-aligned column centred horizontally shows the
 * link's icon loaded through Glide. The icon is the dark or light image, chosen from the
 * activity's dark mode flag, and the link name appears under it when one exists. The caller's
 * modifier is applied before size, offset and clip, so whatever it adds sits outside them.
 */
package unnamed

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bumptech.glide.request.RequestOptions
import com.renvevik.activities.NewMainActivity
import com.renvevik.objects.Link
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.glide.GlideImage

class PopupMenuLayoutItemContent(
    private val focusModifier: Modifier,
    private val context: Context,
    private val link: Link
) {
    @Composable
    operator fun invoke(it: AnimatedVisibilityScope) {
        // Clip comes after offset and before background, so the colour fills only the circle.
        Box(
            modifier = focusModifier
                .size(80.dp)
                .offset(0.dp, 20.dp)
                .clip(CircleShape)
                .background(
                    color = AppThemeColors(
                        context = context,
                        content = {}
                    ).bgColors.popupMenuBgColor
                ),
            contentAlignment = Alignment.Companion.TopStart
        ) {
            // The 15 dp top padding sets the icon below the circle's top edge, and content is
            // top-aligned rather than centred vertically.
            Column(
                modifier = Modifier.Companion.fillMaxWidth().padding(top = 15.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Companion.CenterHorizontally
            ) {
                // The image model is a lambda, so the dark mode flag is read inside it; the cast
                // throws if the context is not a NewMainActivity.
                GlideImage(
                    imageModel = {
                        if ((context as NewMainActivity).isDarkMode.value)
                            link.darkModeImage
                        else
                            link.image
                    },
                    modifier = Modifier.Companion.wrapContentSize().size(24.dp),
                    requestOptions = {
                        RequestOptions()
                    },
                    imageOptions = ImageOptions(
                        contentDescription = link.name,
                        contentScale = ContentScale.Companion.Fit
                    )
                )
                // A null name skips the label and leaves only the icon; the name is also used as
                // the image's content description.
                link.name?.let { name ->
                    Text(
                        text = name,
                        color = AppThemeColors(
                            context = context,
                            content = {}
                        ).bottomNavBarColor,
                        fontSize = 10.sp,
                        fontWeight = FontWeight.Companion.Normal,
                        fontFamily = mainFontFamily
                    )
                }
            }
        }
    }
}
