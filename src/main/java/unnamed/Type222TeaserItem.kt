/*
 * Renders one lazy-list row for the Stock at the given index. The row can show a bold title, a
 * plain value and a coloured percentage change, and each part appears only when its field is
 * non-null. Type222TeaserDividerDrawBehind is drawn behind the row, and the row has 12dp padding
 * on every side. The colour of the change text depends on whether its string parses as a number
 * and on its sign.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

import com.renvevik.objects.Stock
import com.renvevik.ui.dpToSp
import kotlin.jvm.internal.Ref

class Type222TeaserItem(private val items: List<Stock>) {
  @Composable
  operator fun invoke(scope: LazyItemScope, index: Int) {
    // index must lie in 0 until items.size or this lookup throws; scope is never read.
    val item = items[index]
    Row(
      modifier = Modifier
        .drawBehind(Type222TeaserDividerDrawBehind)
        .padding(
          horizontal = 12.dp,
          vertical = 12.dp
        ),
      horizontalArrangement = Arrangement.Start,
      verticalAlignment = Alignment.Top
    ) {
      val title = item.title
      if (title != null) {
        Text(text= title,
          modifier = Modifier.padding(
          horizontal = 5.dp
        ),
        color = Color.White,
        fontSize = dpToSp(dp = 16.dp),
        fontFamily = mainFontFamily,
        fontWeight = FontWeight.Bold
        )
      }

      val value = item.value
      if (value != null) {
        Text(text= value,
          modifier = Modifier.padding(
            end = 5.dp
          ),
          color = Color.White,
          fontSize = dpToSp(dp = 16.dp),
          fontFamily = mainFontFamily,
          fontWeight = FontWeight.Normal
        )
      }

      val change = item.changePercentage
      if (change != null) {
        // Examples: "-1.5" is below 0.0 and turns red, "0" and "2" turn green, and "n/a" gives
        // null and turns grey.
        val d = change.toDoubleOrNull()
        // red for a fall, green for a rise, grey when the change isn't a number
        val textColor = if (d != null) if (d < 0.0) Color(0xFFF7848D) else Color(0xFF7EDCBB) else Color(0xFF2D2D2D)

        // Forces left-to-right layout for the change text only, whatever direction the surrounding
        // layout uses.
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
          // The chosen colour is passed as its packed Color.value converted to Long inside a
          // LongRef, and the new object is invoked at once within this composition.
          Type222TeaserPercentText(change, Ref.LongRef().apply { element = textColor.value.toLong() })()
        }
      }

    }
  }
}
