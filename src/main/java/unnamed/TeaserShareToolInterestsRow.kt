/*
 * Draws every interest of an article inside a flow row, with no count limit. Interests with a
 * blank content id become padded, one-line text labels in the theme's tag color. All others go to
 * TagInTags with the source "on teaser ".
 */
package unnamed

import android.content.Context

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.renvevik.objects.Article
import com.renvevik.viewmodel.MySectionViewModel

@OptIn(ExperimentalLayoutApi::class)
internal class TeaserShareToolInterestsRow(
  private val article: Article,
  private val context: Context,
  private val viewModel: MySectionViewModel
) {
  @Composable
  operator fun invoke(
    flowRowScope: FlowRowScope
  ) {
    // A null or empty interests list draws nothing.
    article.interests?.forEach { tag ->
      // Interests without a content id can't be followed, so they are shown as plain labels.
      if(tag.contentId.trim() == "") {
        // A blank-id interest with a null name is skipped entirely, leaving no gap in the row.
        tag.name?.let { tagName ->
          Column(
            modifier = Modifier.padding(horizontal = 5.dp, vertical = 7.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
          ) {
            Text(
              text = tagName,
              color = AppThemeColors(context, {}).tagTextColor,
              fontSize = dpToSp(14.dp),
              fontFamily = mainFontFamily,
              maxLines = 1
            )
          }
        }
      } else {
        // The source string, trailing space included, is passed to TagInTags as given.
        TagInTags(context, tag, viewModel, "on teaser ")
      }
    }
  }
}
