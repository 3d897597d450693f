/*
 * Adds game teasers to an enclosing flow row: one GameInTeaser for the article itself, then one
 * for each of its related articles in list order. Every teaser gets the same context, article
 * list, source URL, page type, widths, fragment and share-overlay values, so only the article
 * changes between them. Content is an extension on FlowRowScope, so it can only be called from
 * inside a FlowRow's content.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment

import com.renvevik.objects.Article

internal class Type1900TeaserFlowContent(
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
    fun FlowRowScope.Content() {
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
        // A null related list adds nothing. The lambda parameter shadows the article property, so
        // each call receives the related article and not the parent.
        article.relatedArticles?.forEach { article ->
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
        }
    }
}
