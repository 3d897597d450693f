/*
 * Draws a GameItemTeaser for the article, then one for each of its relatedArticles in list order,
 * all with the same image and teaser widths. When relatedArticles is null, only the main teaser is
 * drawn.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import com.renvevik.objects.Article

@Composable
internal fun FlowRowScope.TypeTripleTeaserContent(
    context: Context,
    article: Article,
    allArticlesList: ArrayList<Article>,
    fromUrl: String,
    pageType: String,
    imgWidth: Float,
    teaserWidth: Float,
) {
    GameItemTeaser(context, article, allArticlesList, fromUrl, pageType, imgWidth, teaserWidth)
    article.relatedArticles?.let {
        for (index in it.indices) {
            GameItemTeaser(context, it[index], allArticlesList, fromUrl, pageType, imgWidth, teaserWidth)
        }
    }
}
