/*
 * Draws the first interestsNum interests of an article inside a flow row. Each interest with a
 * blank content id becomes a padded, one-line text label in the theme's tag color. Every other
 * interest goes to TagInTags with the source "in page ".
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
internal class ForMeType125TeaserInterestsRow(
  private val interestsNum: Int?,
  private val article: Article,
  private val context: Context,
  private val viewModel: MySectionViewModel
) {
  @Composable
  operator fun invoke(
    flowRowScope: FlowRowScope
  ) {
    // A null count draws nothing. Otherwise the count must lie between zero and the size of
    // interests, because subList throws outside that range.
    if(interestsNum != null) {
      // For example, five interests and interestsNum 3 keep indices 0 to 2, while a null interests
      // list yields null and draws nothing.
      val interestsList = article.interests?.subList(0, interestsNum)
      interestsList?.forEach { tag ->
        // Interests without a content id can't be followed, so they are shown as plain labels.
        if(tag.contentId.trim() == "") {
          // A blank-id interest with a null name is skipped, so no empty column is left in the
          // row.
          tag.name?.let { tagName ->
            Column(
              modifier = Modifier.padding(5.dp),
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
          TagInTags(context, tag, viewModel, "in page ")
        }
      }
    }
  }
}
