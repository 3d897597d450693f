/*
 * Draws two pieces of a digit display: a digit tile and a colon separator. The digit tile stacks
 * bold text centered over a themed background image inside a fixed-size box. The colon is plain
 * text with fixed horizontal padding.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.obradex.R

/**
 * The default modifier sizes the tile to 16 by 21 dp. A caller's modifier replaces this default
 * entirely, so it must set its own width and height.
 */
@Composable
fun TeaserCounterDigit(
    context: Context,
    text: String,
    modifier: Modifier = Modifier
        .width(16.dp)
        .height(21.dp)
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        // Box stacks children in order, so the image is drawn first and sits under the text.
        // FillBounds stretches it to the box, ignoring aspect ratio.
        Image(
            painter = painterResource(
                id = AppThemeResources(context) {}.counterDigitBg
            ),
            contentDescription = "",
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds
        )

        // maxLines = 1 keeps longer text on one line instead of wrapping it below the tile.
        Text(
            text = text,
            color = AppThemeColors(context) {}.counterDigitTextColor,
            fontSize = 16.dp.dpToSp(),
            fontWeight = FontWeight.Bold,
            fontFamily = mainFontFamily,
            maxLines = 1
        )
    }
}

@Composable
fun TeaserCounterColon() {
    // Unlike the digit, the colon takes its color from a fixed resource rather than the theme
    // objects. The 6 dp padding applies on each side.
    Text(
        text = ":",
        modifier = Modifier.padding(horizontal = 6.dp, vertical = 0.dp),
        color = colorResource(id = R.color.counter_text),
        fontSize = 14.dp.dpToSp(),
        fontWeight = FontWeight.Normal,
        fontFamily = mainFontFamily,
        maxLines = 1
    )
}
