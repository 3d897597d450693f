/*
 * Renders two article teasers side by side in a row: the given article on the left and its
 * nextArticle on the right, each with an equal weight. Both halves share the shareOverlayVisible
 * state. A long press logs an analytics event and stores the pressed teaser's key in that state. A
 * later click first closes any open overlay before a click can open an article.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.fragment.app.Fragment
import com.renvevik.activities.NewMainActivity
import com.renvevik.analytics.AnalyticsHub
import com.renvevik.objects.Article
import com.renvevik.util.Utils
import com.renvevik.util.ViewUtilNew

private class Type190S2TeaserRowContent(
    private val rowScope: RowScope,
    private val context: Context,
    private val article: Article,
    private val allArticlesList: ArrayList<Article>,
    private val fromUrl: String,
    private val pageType: String,
    private val fragment: Fragment,
    private val shareOverlayVisibleArticleId: String,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // weight is only available inside RowScope, so the stored scope is entered here; a weight
        // of 1f on both halves gives each an equal share of the row's width.
        val leftModifier = with(rowScope) { Modifier.weight(1f) }.combinedClickable(
            onClick = {
                if (article.id != shareOverlayVisible.value) {
                    // A click while any overlay is open only clears it, so the first tap after a
                    // long press dismisses the overlay instead of navigating.
                    if (shareOverlayVisible.value != "") {
                        shareOverlayVisible.value = ""
                    } else {
                        ViewUtilNew.onClickArticle(context, article, allArticlesList, fromUrl, pageType)
                    }
                }
            },
            onLongClick = {
                try {
                    // The cast to NewMainActivity sits inside the try, so a context of another
                    // type or any analytics failure is swallowed and the overlay below still
                    // opens.
                    AnalyticsHub.instance?.actionWithBiDataObject(
                        action = Utils.BI_ACTION_ENGAGE_WITH_INTERACTIVE_FEATURE,
                        feature = "Teaser long touch",
                        featureType = "Content",
                        pageType = (context as NewMainActivity).pageType,
                        url = context.pageUrl,
                        biJsonData = article.biData
                    )
                } catch (_: Exception) {
                }
                article.id?.let { shareOverlayVisible.value = "${it}_${article.listId}" }
            }
        )
        Column(
            modifier = leftModifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            TypeDoubleInnerTeaser(context = context, article = article, fragment = fragment, shareOverlayVisibleArticleId = shareOverlayVisibleArticleId)
        }

        // Right teaser
        val rightModifier = with(rowScope) { Modifier.weight(1f) }.combinedClickable(
            onClick = {
                val nextArticle = article.nextArticle
                if (nextArticle != null && nextArticle.id != shareOverlayVisible.value) {
                    if (shareOverlayVisible.value != "") {
                        shareOverlayVisible.value = ""
                    } else {
                        ViewUtilNew.onClickArticle(context, nextArticle, allArticlesList, fromUrl, pageType)
                    }
                }
            },
            onLongClick = {
                article.nextArticle?.let { nextArticle ->
                    try {
                        AnalyticsHub.instance?.actionWithBiDataObject(
                            action = Utils.BI_ACTION_ENGAGE_WITH_INTERACTIVE_FEATURE,
                            feature = "Teaser long touch",
                            featureType = "Content",
                            pageType = (context as NewMainActivity).pageType,
                            url = context.pageUrl,
                            biJsonData = nextArticle.biData
                        )
                    } catch (_: Exception) {
                    }
                    // The overlay key joins id and listId, e.g. id "42" with listId 7 gives
                    // "42_7"; an article without an id opens no overlay.
                    nextArticle.id?.let { shareOverlayVisible.value = "${it}_${nextArticle.listId}" }
                }
            }
        )
        Column(
            modifier = rightModifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Without a nextArticle this column stays empty but keeps its weight, so the left
            // teaser still takes only half the row; its click and long click then do nothing.
            article.nextArticle?.let { nextArticle ->
                TypeDoubleInnerTeaser(context = context, article = nextArticle, fragment = fragment, shareOverlayVisibleArticleId = shareOverlayVisibleArticleId)
            }
        }
    }
}
