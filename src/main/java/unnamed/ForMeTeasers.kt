package unnamed

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * A text block of the For Me teasers: [text] in [color] at [size] dp, then the [subText] and the
 * [extraText] under it, each only when not empty.
 */
@Composable
fun ForMeTeasersContent(context: Context, text: String, subText: String, size: Float, position: Int, enabled: Boolean, color: Color, modifier: Modifier, index: Int, extraText: String) {
    Column(modifier = modifier) {
        // size.dp.dpToSp keeps the title at size dp whatever the font scale.
        Text(text = text, color = color, fontSize = size.dp.dpToSp(), fontWeight = FontWeight.Bold, fontFamily = mainFontFamily, maxLines = 3)
        // subText comes first, then extraText. Each is cut to one line, and an empty one adds no
        // row.
        for (line in listOf(subText, extraText)) {
            if (line.isNotEmpty()) Text(text = line, color = AppThemeColors(context) {}.teaserCreditColor, fontSize = 14.dp.dpToSp(), fontFamily = secondaryFontFamily, maxLines = 1)
        }
    }
}
