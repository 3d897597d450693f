/*
 * Holds the arguments of a TeaserLabelText call and composes that label when invoked, turning each
 * raw Long colour back into a Color and the plain float font size into dp.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/**
 * toULong keeps all 64 bits of each Long, so a Long that holds a Color's packed value converts
 * back to that same colour, colour space included. The three trailing Int fields are not passed
 * on.
 */
class TeaserLambda76(
    val context: Context,
    val text: String,
    val secondaryText: String,
    val color: Long,
    val fontSize: Float,
    val maxLines: Int,
    val isForAll: Boolean,
    val secondaryColor: Long,
    val modifier: Modifier,
    val textAlign: TextAlign,
    val label: String,
    val isBold: Boolean,
    val backgroundColor: Long,
    val `$$changed`: Int,
    val `$$changed1`: Int,
    val `$$default`: Int
) {
  /**
   * The colours are kept as Compose's packed colour values; the arguments go in the order of
   * TeaserLabelText's parameters.
   */
  @Composable
  operator fun invoke() = TeaserLabelText(context,
      text, secondaryText, Color(color.toULong()), fontSize.dp, maxLines, isForAll,
      Color(secondaryColor.toULong()), modifier, textAlign, label, isBold, Color(backgroundColor.toULong()))
}
