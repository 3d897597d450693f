/*
 * Picks a star image for one item index of a rating row, using the whole and fractional star
 * counts held in shared references. It then draws that image at 16 by 16 dp.
 */
package unnamed

import androidx.compose.runtime.Composable
import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlin.jvm.internal.Ref

/**
 * Draws one star of a review rating: full, half or empty depending on the item index.
 */
@Suppress("LocalVariableName")
internal class TeaserStarItemContent(val starsInt: Ref.ObjectRef<Int?>, val context: Context, val starsFloat: Ref.ObjectRef<Float>) {
  @Composable
  operator fun invoke(
      `$this$items`: LazyItemScope,
      it: Int,
  ) {
    // The index is zero-based. With starsFloat 3.5 and starsInt 3, items 0 to 2 are full, item 3
    // is half because 3.5 > 3 and its index equals 3, and item 4 is empty. Both references must be
    // non-null, or !! throws.
    val painter = androidx.compose.ui.res.painterResource(
      if (`it` + 1 <= starsInt.element!!) {
        AppThemeResources(context) {}.reviewStarFull
      } else {
        if (starsFloat.element!! > starsInt.element!! && starsInt.element == `it`) {
          AppThemeResources(context) {}.reviewStarHalf
        } else {
          AppThemeResources(context) {}.reviewStarEmpty
        }
      }
    )
    Image(
        modifier = Modifier
            .height(16.dp)
            .width(16.dp),
        painter = painter,
        contentDescription = "",
    )
  }
}
