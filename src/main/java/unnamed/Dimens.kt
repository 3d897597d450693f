package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

// Margins and corners of the teaser cards
val CARD_HORIZONTAL_MARGIN = 16.dp
val CARD_VERTICAL_MARGIN = 8.dp
val CARD_ROUNDED_CORNERS = 12.dp

/**
 * Text size that stays at the given dp whatever the user's font scale.
 */
@Composable
fun dpToSp(dp: Dp): TextUnit = with(LocalDensity.current) { dp.toSp() }

/**
 * The JvmName keeps this extension's JVM signature from clashing with the top-level dpToSp(Dp).
 */
@Composable
@JvmName("dpToSpOf")
fun Dp.dpToSp(): TextUnit = dpToSp(this)
