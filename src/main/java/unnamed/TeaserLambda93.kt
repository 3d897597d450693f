package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.renvevik.fragments.SectionPageFragmentCompose
import com.renvevik.viewmodel.MySectionViewModel
import kotlin.jvm.functions.Function2

/**
 * Captures the fragment, view model, styling values and Compose masks for the section title
 * teaser, so a restart of this group reproduces the original call.
 */
class TeaserLambda93(
    val `$sectionPageFragment`: SectionPageFragmentCompose,
    val `$mySectionViewModel`: MySectionViewModel,
    val `$modifier`: Modifier,
    val `$title`: String,
    val `$color`: Long,
    val `$fontSize`: Float,
    val `$secondaryColor`: Long,
    val `$lineHeight`: Float,
    val `$letterSpacing`: Float,
    val `$label`: String,
    val `$isForAll`: Boolean,
    val `$backgroundColor`: Long,
    val `$labelColor`: Long,
    val `$$changed`: Int,
    val `$$changed1`: Int,
    val `$$default`: Int
) : Function2<Composer, Int, Unit> {
  /**
   * Forwarding keeps the masks captured at first composition; recomputing them here would make
   * Compose treat unchanged arguments as changed or the reverse.
   */
  public override fun invoke(p0: Composer, p1: Int): Unit = teaserLambda93(`$sectionPageFragment`,
      `$mySectionViewModel`, `$modifier`, `$title`, `$color`, `$fontSize`, `$secondaryColor`,
      `$lineHeight`, `$letterSpacing`, `$label`, `$isForAll`, `$backgroundColor`, `$labelColor`,
      `$$changed`, `$$changed1`, `$$default`, p0, p1)
}
