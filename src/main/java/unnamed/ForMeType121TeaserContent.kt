/*
 * Renders a teaser's text block: a one-line description, when there is one, above the article
 * title, both stacked from the top-left corner of a column. The column fills the space it is given
 * and keeps 10 dp free on its right. Invoking the class composes this from the article and context
 * it holds.
 */
package unnamed

import androidx.compose.runtime.Composable
import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.renvevik.objects.Article

internal class ForMeType121TeaserContent(
    private val article: Article,
    private val context: Context
) {
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier
                .padding(start = 0.dp, top = 0.dp, end = 10.dp, bottom = 0.dp)
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Empty and whitespace-only descriptions count as missing, so no Text is emitted and
            // the title moves up to the top of the column.
            if (article.description != null && article.description!!.trim().toString() != "") {
                // Arguments follow the material Text order: text, modifier, color, fontSize,
                // fontStyle (null), fontWeight and fontFamily. The colour comes from a new
                // AppThemeColors, and the 12 dp size is converted to sp by dpToSp.
                androidx.compose.material.Text(
                    article.description!!,
                    Modifier.padding(bottom = 2.dp),
                    AppThemeColors(context = context) {}.type121ExclusiveColor,
                    12.dp.dpToSp(), null,
                    FontWeight.Normal,
                    mainFontFamily,
                    maxLines = 1
                )
            }
            // The title is composed in every case, at 18 dp with up to three lines; the article id
            // and isForAll are passed through unchanged.
            TeaserTitle(
                context,
                article.title,
                fontSize = 18.dp, maxLines = 3,
                articleId = article.id, isForAll = article.isForAll
            )
        }
    }
}
