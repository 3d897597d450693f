package unnamed

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import com.obradex.R

/**
 * Only normal and bold weights are bundled; other weights resolve to the nearest of these two.
 */
val mainFontFamily = FontFamily(
    Font(R.font.primary_font_regular, FontWeight.Normal),
    Font(R.font.primary_font_bold, FontWeight.Bold)
)

val secondaryFontFamily = FontFamily(
    Font(R.font.secondary_font_regular, FontWeight.Normal),
    Font(R.font.secondary_font_bold, FontWeight.Bold)
)

val promotionFontFamily = FontFamily(
    Font(R.font.promotion_font_regular, FontWeight.Normal),
    Font(R.font.promotion_font_bold, FontWeight.Bold)
)
