/*
 * Draws a popup as a 190 dp circle with an optional bold title and optional centered body text
 * stacked in the middle, for use in an animated visibility block. When this content leaves
 * composition, it clears the activity's popup state and turns the bottom ad flag back on. The
 * context must be a NewMainActivity for that cleanup to run.
 */
package unnamed

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.renvevik.activities.NewMainActivity
import com.renvevik.objects.Popup

class PopupMenuContent(
    private val context: Context,
    private val popup: Popup
) {

    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // The clip comes before the background, so both the fill and any text that reaches the
        // edge are cut to the circle.
        Box(
            modifier = Modifier
                .size(190.dp)
                .clip(CircleShape)
                .background(AppThemeColors(context) {}.bgColors.popupMenuBgColor),
            contentAlignment = Alignment.Center
        ) {

            Column(
                modifier = Modifier
                    .wrapContentHeight()
                    .wrapContentWidth()
                    .padding(horizontal = 20.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(2.dp)
            ) {

                // A null title is skipped. Inside run, this is the title string, shown on at most
                // two lines.
                popup.titleBold?.run {
                    Text(text = this,
                        color = AppThemeColors(context) {}.mainColor,
                        fontSize = 18.dp.dpToSp(),
                        fontWeight = FontWeight.Bold,
                        fontFamily = mainFontFamily,
                        maxLines = 2)
                }

                // The body follows the title with 2 dp spacing. A popup with neither string shows
                // an empty circle.
                popup.text?.run {
                    Text(text = this,
                        color = AppThemeColors(context) {}.teaserTitleColor,
                        fontSize = 16.dp.dpToSp(),
                        fontWeight = FontWeight.Normal,
                        fontFamily = mainFontFamily,
                        textAlign = TextAlign.Center,
                        maxLines = 4)
                }
            }

            // Because the key is Unit, the effect is set up once per entry into composition, and
            // its result is disposed only when the content leaves.
            DisposableEffect(key1 = Unit) {
                object : DisposableEffectResult {

                        /**
                         * The cast throws if the context is not a NewMainActivity. Once it
                         * succeeds, the smart cast lets the next line read showBottomAd directly.
                         */
                        override fun dispose() {
                            (context as NewMainActivity).popupMenuState.value = null
                            context.showBottomAd.value = true
                        }
                    }
            }
        }
    }
}
