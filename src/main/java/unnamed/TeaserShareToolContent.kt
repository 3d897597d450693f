/*
 * Lays out an article's share tools as a full-size column holding one wrapping row. The row's
 * content comes from a TeaserShareToolInterestsRow instance, invoked with the row's scope. That
 * instance is built again from this class's fields on each composition.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.renvevik.objects.Article
import com.renvevik.viewmodel.MySectionViewModel

/**
 * Calling an instance as a composable draws the share tools for one article; all three fields pass
 * unchanged to TeaserShareToolInterestsRow.
 */
internal class TeaserShareToolContent(
    private val article: Article,
    private val context: Context,
    private val viewModel: MySectionViewModel
) {
  /**
   * The opt-in is required because FlowRow is an experimental layout API.
   */
  @OptIn(ExperimentalLayoutApi::class)
  @Composable
  operator fun invoke() {
    // Fills all available space, with 2 dp of padding on the end side only.
    Column(modifier = Modifier.fillMaxSize().padding(end = 2.dp)) {
      // Items sit 5 dp apart horizontally, and wrapped lines sit 30 dp apart vertically. The
      // remembered interaction source keeps one instance across recompositions.
      FlowRow(modifier =
              // Click handler that does nothing and shows no indication.
              Modifier.clickable(
                  interactionSource = remember { MutableInteractionSource() },
                  indication = null,
                  onClickLabel = null,
                  role = null,
                  onClick = {},
              ),
          horizontalArrangement = Arrangement.spacedBy(5.dp),
          verticalArrangement = Arrangement.spacedBy(30.dp),
          content = {
            TeaserShareToolInterestsRow(
                article = article,
                context = context,
                viewModel = viewModel)(this)
          })
    }
  }
}
