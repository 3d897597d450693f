/*
 * Declares the app's font families, each pairing a regular and a bold resource so Compose picks
 * the file by FontWeight. Two of them are exposed again under explicit JVM names for Java callers.
 */
package unnamed

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import com.obradex.R

/**
 * SearchBoxDecorator uses this family for its hint. Only Normal and Bold files exist, so any other
 * weight falls back to one of these two.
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

// The older version's font
val openSansHebrewFamily = FontFamily(
    Font(R.font.open_sans_hebrew_regular, FontWeight.Normal),
    Font(R.font.open_sans_hebrew_bold, FontWeight.Bold)
)

// The names some callers read the fonts by
@get:JvmName("MainFontFamily") val MainFontFamily get() = mainFontFamily
/**
 * Without these JvmName values, this function and the MainFontFamily getter would both compile to
 * getMainFontFamily, the JVM name of mainFontFamily's own getter, and clash.
 */
@JvmName("mainFontFamilyOf") fun getMainFontFamily() = mainFontFamily
/**
 * The same clash applies to getOpenSansHebrewFamily, so both accessors here are renamed as well.
 */
@get:JvmName("OpenSansHebrewFamily") val OpenSansHebrewFamily get() = openSansHebrewFamily
@JvmName("openSansHebrewFamilyOf") fun getOpenSansHebrewFamily() = openSansHebrewFamily
