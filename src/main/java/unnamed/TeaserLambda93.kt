package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.renvevik.fragments.SectionPageFragmentCompose
import com.renvevik.viewmodel.MySectionViewModel

/**
 * Captures the fragment, view model, styling values and Compose masks for the section title
 * teaser, so a restart of this group reproduces the original call.
 */
class TeaserLambda93(
    val sectionPageFragment: SectionPageFragmentCompose,
    val mySectionViewModel: MySectionViewModel,
    val modifier: Modifier,
    val title: String,
    val color: Long,
    val fontSize: Float,
    val secondaryColor: Long,
    val lineHeight: Float,
    val letterSpacing: Float,
    val label: String,
    val isForAll: Boolean,
    val backgroundColor: Long,
    val labelColor: Long,
    val `$$changed`: Int,
    val `$$changed1`: Int,
    val `$$default`: Int
) {
  /**
   * The colours are kept as Compose's packed colour values and the sizes in dp; the arguments go
   * in the order of SectionTitleTeaser's parameters.
   */
  @Composable
  operator fun invoke() = SectionTitleTeaser(sectionPageFragment,
      mySectionViewModel, modifier, title, Color(color.toULong()), fontSize.dp, Color(secondaryColor.toULong()),
      lineHeight.dp, letterSpacing.dp, label, isForAll, Color(backgroundColor.toULong()), Color(labelColor.toULong()))
}
