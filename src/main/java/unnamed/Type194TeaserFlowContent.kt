/*
 * Emits a GameInTeaser for the article, then one for each of its relatedArticles in list order.
 * All of them get the same widths, navigation data and shareOverlayVisible state. When
 * relatedArticles is null, only the main teaser is drawn.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import com.renvevik.objects.Article

internal class Type194TeaserFlowContent(
    private val context: Context,
    private val article: Article,
    private val allArticlesList: ArrayList<Article>,
    private val fromUrl: String,
    private val pageType: String,
    private val imgWidth: Float,
    private val teaserWidth: Float,
    private val fragment: Fragment,
    private val shareOverlayVisibleArticleId: String,
) {
    @Composable
    operator fun invoke(flowRowScope: FlowRowScope) {
        GameInTeaser(
            context = context,
            article = article,
            allArticlesList = allArticlesList,
            fromUrl = fromUrl,
            pageType = pageType,
            imgWidth = imgWidth,
            teaserWidth = teaserWidth,
            fragment = fragment,
            shareOverlayVisibleArticleId = shareOverlayVisibleArticleId,
            shareOverlayVisible = shareOverlayVisible,
        )
        // Related teasers are emitted as siblings of the main one, straight into the caller's
        // layout, and are sized by the same imgWidth and teaserWidth.
        article.relatedArticles?.forEach { relatedArticle ->
            GameInTeaser(
                context = context,
                article = relatedArticle,
                allArticlesList = allArticlesList,
                fromUrl = fromUrl,
                pageType = pageType,
                imgWidth = imgWidth,
                teaserWidth = teaserWidth,
                fragment = fragment,
                shareOverlayVisibleArticleId = shareOverlayVisibleArticleId,
                shareOverlayVisible = shareOverlayVisible,
            )
        }
    }
}
