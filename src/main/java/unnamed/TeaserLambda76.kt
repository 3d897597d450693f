package unnamed

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function2

/**
 * Captures text, colors, sizes and Compose bookkeeping masks so the teaser text can be recomposed
 * later with exactly the same arguments.
 */
class TeaserLambda76(
    val `$context`: Context,
    val `$text`: String,
    val `$secondaryText`: String,
    val `$color`: Long,
    val `$fontSize`: Float,
    val `$maxLines`: Int,
    val `$isForAll`: Boolean,
    val `$secondaryColor`: Long,
    val `$modifier`: Modifier,
    val `$textAlign`: Int,
    val `$label`: String,
    val `$isBold`: Boolean,
    val `$backgroundColor`: Long,
    val `$$changed`: Int,
    val `$$changed1`: Int,
    val `$$default`: Int
) : Function2<Composer, Int, Unit> {
  /**
   * The two changed masks and the default mask are forwarded untouched; reordering the arguments
   * would mismatch them with the parameters they describe.
   */
  public override fun invoke(p0: Composer, p1: Int): Unit = teaserLambda76(`$context`,
      `$text`, `$secondaryText`, `$color`, `$fontSize`, `$maxLines`, `$isForAll`,
      `$secondaryColor`, `$modifier`, `$textAlign`, `$label`, `$isBold`, `$backgroundColor`,
      `$$changed`, `$$changed1`, `$$default`, p0, p1)
}
