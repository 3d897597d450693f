/*
 * Draws a one-line teaser banner on the theme's exclusive-red background, holding the given
 * exclusive text in bold. When the article is live, a small blinking dot comes before the text.
 * The dot's blink is driven by a remembered target alpha that is flipped once after first
 * composition.
 */
package unnamed

import android.content.Context
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.renvevik.objects.Article
import com.renvevik.ui.dpToSp

@Composable
fun Type610TeaserContent(context: Context, article: Article, exclusiveText: String) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppThemeColors(context) {}.redExclusiveTextColor)
            .padding(horizontal = 12.dp, vertical = 3.dp)
    ) {
        // The dot and its animation state exist only for live articles, so non-live teasers create
        // no animation.
        if (article.hasLive) {
            // Live indicator whose alpha is animated endlessly
            var targetAlpha by remember { mutableStateOf(0f) }
            // The infinite repeatable spec restarts the 0-to-1 fade every 2000 ms, so the dot
            // fades in and then snaps back to transparent each cycle.
            val alpha by animateFloatAsState(targetAlpha, infiniteRepeatable(tween(2000)))
            // Keyed on Unit, this runs only once after the first composition. Without it, the
            // target would stay at 0 and the dot would never become visible.
            LaunchedEffect(Unit) {
                targetAlpha = 1f
            }
            Image(
                painter = painterResource(AppThemeResources(context) {}.liveCircle),
                contentDescription = "",
                modifier = Modifier.size(8.dp).align(Alignment.CenterVertically),
                alpha = alpha
            )
        }
        Text(
            text = exclusiveText,
            modifier = Modifier.padding(start = (if (article.hasLive) 8 else 0).dp),
            color = AppThemeColors(context) {}.liveTitleTextColor,
            fontSize = dpToSp(16.dp),
            fontWeight = FontWeight.Bold,
            fontFamily = secondaryFontFamily,
            maxLines = 1
        )
    }
}
