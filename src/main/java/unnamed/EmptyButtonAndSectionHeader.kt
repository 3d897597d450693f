/*
 * Defines two Compose building blocks that take their colours from AppThemeColors: an outlined
 * single-line text button and a header row with a back icon and a title. SectionHeader also
 * recolours the activity's status bar on every composition, before it decides whether to draw
 * anything.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.view.WindowManager

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalRippleConfiguration
import androidx.compose.material.RippleConfiguration
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.dp

import com.obradex.R
import com.renvevik.activities.NewMainActivity
import com.renvevik.objects.Article
import com.renvevik.util.Utils

/**
 * Draws a bordered, bold, one-line text label that calls onClick when tapped; the border, the text
 * and the press ripple all use the same theme colour.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun EmptyButton(context: Context, text: String, onClick: () -> Unit) {
    // Overrides the ripple colour for this subtree only, so the press feedback matches the border
    // and text instead of the default ripple colour.
    CompositionLocalProvider(
        LocalRippleConfiguration provides RippleConfiguration(AppThemeColors(context) {}.mainColor),
    ) {
        // The modifier order makes the padding sit inside both the border and the clickable area,
        // so the whole padded box, 30 dp left and right and 10 dp top and bottom, responds to
        // taps.
        Text(
            text = text,
            modifier = Modifier
                .border(1.dp, AppThemeColors(context) {}.mainColor)
                .clickable { onClick() }
                .padding(horizontal = 30.dp, vertical = 10.dp),
            color = AppThemeColors(context) {}.mainColor,
            fontSize = dpToSp(14.dp),
            fontWeight = FontWeight.Bold,
            fontFamily = mainFontFamily,
            maxLines = 1
        )
    }
}

/**
 * Styles the status bar and, unless the title is the main-page title, shows a 50 dp row with the
 * back icon at one end and the title at the other.
 */
@Composable
fun SectionHeader(activity: Activity, title: String) {
    // Any exception during window setup is ignored, so the header is still composed even when the
    // status bar cannot be recoloured.
    try {
        val window = activity.window
        // A status bar colour only takes effect when the window draws system bar backgrounds and
        // the status bar is not translucent, so both flags are set before the colour.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.statusBarColor = activity.resources.getColor(R.color.header_background_color)
    } catch (e: Exception) {

    }

    // On the main page nothing is drawn, although the status bar is still recoloured above.
    if (title != activity.getString(R.string.main_page_main_title)) {
        // Fixes the row to left-to-right so that the icon stays on the left and the title on the
        // right in right-to-left locales.
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
            Row(
                Modifier
                    .background(AppThemeColors(activity) {}.bgColors.teaserBgColor)
                    .fillMaxWidth()
                    .height(50.dp)
                    .padding(horizontal = 12.dp),
                Arrangement.SpaceBetween,
                Alignment.CenterVertically) {
                // The icon has no click modifier of its own.
                Image(
                    painter = painterResource(AppThemeResources(activity) {}.backIcon),
                    contentDescription = "",
                    modifier = Modifier
                        .padding(horizontal = 5.dp)
                        .height(24.dp)
                        .width(24.dp)
                )

                // The title is shown only when it is non-empty. When it appears, it slides in from
                // 25 dp to the left, converted to pixels, while fading in over 100 ms; when it
                // disappears, it only fades out.
                AnimatedVisibility(
                    visible = (title != ""),
                    enter = slideInHorizontally(animationSpec = tween(durationMillis = 100)) { Utils.convertDpToPixel(-25f, activity).toInt() } + fadeIn(animationSpec = tween(100)),
                    exit = fadeOut(animationSpec = tween(100))
                ) {
                    // The 12 dp end padding adds to the row's 12 dp horizontal padding, so the
                    // text stays 24 dp from the right edge.
                    Text(
                        title,
                        Modifier
                            .padding(start = 0.dp, end = 12.dp),
                        AppThemeColors(activity) {}.teaserTitleColor,
                        TextUnit(17.0f, TextUnitType.Sp),
                        fontWeight = FontWeight.Bold,
                        fontFamily = mainFontFamily,
                        textAlign = TextAlign.Start,
                    )
                }
            }
        }
    }

}
