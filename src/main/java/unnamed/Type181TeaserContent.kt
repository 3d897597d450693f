/*
 * Renders a teaser's text block: a bold white title of up to three lines above an optional
 * one-line author, both in mainFontFamily at a size converted from 16dp. The class holds one
 * Article and is drawn by invoking the instance as a composable function.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.obradex.R
import com.renvevik.objects.Article
import com.renvevik.ui.dpToSp

internal class Type181TeaserContent(
    private val article: Article,
) {
    @Composable
    operator fun invoke() {
        // Fills the available height and uses SpaceBetween, so the title sits at the top and a
        // shown author is pushed to the bottom; with no author the title alone stays at the top.
        Column(
            modifier =
                Modifier
                    .fillMaxHeight()
                    .padding(10.dp),
            verticalArrangement = Arrangement.SpaceBetween,
        ) {
            Text(
                text = article.title ?: "",
                color = Color.White,
                fontSize = dpToSp(16.dp),
                fontWeight = FontWeight.Bold,
                fontFamily = mainFontFamily,
                maxLines = 3,
            )

            // The author line is skipped when author is null, empty or whitespace only, such as "
            // "; otherwise the untrimmed string is shown.
            article.author
                ?.takeIf { it.trim().isNotEmpty() }
                ?.let { author ->
                    Text(
                        text = author,
                        color = colorResource(R.color.type_181_author),
                        fontSize = dpToSp(16.dp),
                        fontWeight = FontWeight.Bold,
                        fontFamily = mainFontFamily,
                        maxLines = 1,
                    )
                }
        }
    }
}
