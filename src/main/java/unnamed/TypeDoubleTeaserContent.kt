/*
 * Lays out two equal-width columns in a row, one for the article and one for its nextArticle, each
 * showing a TypeDoubleInnerTeaser. A long press logs an analytics event and then writes the tapped
 * article's id and listId, joined by "_", into the shared shareOverlayVisible value. A tap first
 * closes any overlay that is open, and opens the article only when no overlay is showing. Both
 * columns read and write the same shareOverlayVisible value, so at most one overlay key is held
 * across the two columns.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.fragment.app.Fragment
import com.renvevik.activities.NewMainActivity
import com.renvevik.analytics.AnalyticsHub
import com.renvevik.objects.Article
import com.renvevik.util.Utils
import com.renvevik.util.ViewUtilNew

@Composable
internal fun RowScope.TypeDoubleTeaserContent(
    context: Context,
    article: Article,
    pageType: String,
    allArticlesList: ArrayList<Article>,
    fromUrl: String,
    fragment: Fragment,
) {
    Column(
        modifier = Modifier
            .weight(1f)
            .fillMaxHeight()
            .combinedClickable(
                onLongClick = {
                    try {
                        // Any exception here is swallowed, including a failed cast when the
                        // context is not a NewMainActivity, so the overlay key is still set
                        // afterwards.
                        AnalyticsHub.getInstance()
                            ?.actionWithBiDataObject(
                                action = Utils.BI_ACTION_ENGAGE_WITH_INTERACTIVE_FEATURE,
                                feature = "Teaser long touch", featureType = "Content",
                                pageType = pageType, url = (context as NewMainActivity).pageUrl,
                                biJsonData = article.biData
                            )
                    }catch (e: Exception)
                    {
                    }
                    article.id?.let { shareOverlayVisible.value = article.id + "_" + article.listId }
                },
                onClick = {
                    if (article.id != shareOverlayVisible.value)
                    {
                        // The stored key is "id_listId", not the bare id. For example, id "7" and
                        // listId "3" give "7_3", which is not "7", so the check above passes and a
                        // tap on an open overlay clears it here.
                        if (shareOverlayVisible.value != "")
                        {
                            shareOverlayVisible.value = ""
                        }
                        else
                        {
                            // Reached only when no overlay is open, so a tap that closes an
                            // overlay never opens an article as well.
                            ViewUtilNew.onClickArticle(
                                context,
                                article,
                                allArticlesList,
                                fromUrl,
                                pageType
                            )
                        }
                    }

                }
            ),
        verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start,
    ) {
        // Passes the current overlay key, the same value that both columns write.
        TypeDoubleInnerTeaser(context, article, fragment, shareOverlayVisible.value)
    }
    // Mirrors the first column for nextArticle. The column keeps its weight even when nextArticle
    // is null, which leaves an empty clickable half.
    Column(
        modifier = Modifier
            .weight(1f)
            .fillMaxHeight()
            .combinedClickable(
                onLongClick = {
                    try {
                        AnalyticsHub.getInstance()
                            ?.actionWithBiDataObject(
                                action = Utils.BI_ACTION_ENGAGE_WITH_INTERACTIVE_FEATURE,
                                feature = "Teaser long touch", featureType = "Content",
                                pageType = pageType, url = (context as NewMainActivity).pageUrl,
                                biJsonData = article.biData
                            )
                    }catch (e: Exception)
                    {
                    }

                    if (article.nextArticle != null && article.nextArticle!!.id != null)
                    {
                        // Set only when nextArticle has an id, and uses the same "id_listId" key
                        // format as the first column.
                        shareOverlayVisible.value =
                            article.nextArticle!!.id + "_" + article.nextArticle!!.listId
                    }
                },
                onClick = {
                    if (article.nextArticle?.id != shareOverlayVisible.value)
                    {
                        // isNotEmpty is the same test as the != "" check in the first column.
                        if (shareOverlayVisible.value.isNotEmpty())
                        {
                            shareOverlayVisible.value = ""
                        }
                        else
                        {
                            // With no nextArticle, a tap that finds no open overlay does nothing.
                            article.nextArticle?.let {
                                ViewUtilNew.onClickArticle(context, it, allArticlesList, fromUrl, pageType)
                            }
                        }
                    }
                }
            ),
        verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start,
    ) {
        // Draws nothing when nextArticle is null.
        article.nextArticle?.let {
            TypeDoubleInnerTeaser(
                context,
                it,
                fragment,
                shareOverlayVisible.value
            )
        }
    }
}
