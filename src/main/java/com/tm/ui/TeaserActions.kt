/*
 * Handles clicks, long clicks and size changes for teaser composables. A long click sends an
 * analytics event and stores the article's key in the shared shareOverlayVisible state. A tap
 * reads that same state: if an overlay is open, the tap only closes it, and only a tap with no
 * overlay open navigates through ViewUtilNew.onClickArticle. The "Next" variants do the same for
 * article.nextArticle. The size handlers write dp sizes into MutableState objects that the caller
 * owns.
 */
package com.tm.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.IntSize
import com.tm.activities.NewMainActivity
import com.tm.analytics.AnalyticsHub
import com.tm.objects.Article
import com.tm.util.Utils
import com.tm.util.ViewUtilNew

/**
 * Passes the article's link and exclusive flag, along with the caller's page context, to
 * onClickSectionTitle.
 */
internal fun onTeaserSectionTitleClick(context: Context, item: Article, fromUrl: String?, pageType: String?) {
    onClickSectionTitle(context, item.link, item.exclusive, fromUrl, pageType)
}

internal fun onDoubleInnerTeaserSizeChanged(density: Density, size: IntSize, dpSize: MutableState<DpSize>) {
    // Converts the measured pixel size to dp with the current density; for example, 300x150 px at
    // density 2.0 becomes 150x75 dp, and writing the state recomposes its readers.
    dpSize.value = DpSize(with(density) { size.width.toDp() }, with(density) { size.height.toDp() })
}

// The measured size of a type 20, 30, 192 or 210 teaser, kept in its state
internal fun setType20TeaserDpSize(dpSize: MutableState<DpSize>, value: DpSize) { dpSize.value = value }
internal fun setType30TeaserDpSize(dpSize: MutableState<DpSize>, value: DpSize) { dpSize.value = value }
internal fun setType192TeaserDpSize(dpSize: MutableState<DpSize>, value: DpSize) { dpSize.value = value }
internal fun setType210TeaserDpSize(dpSize: MutableState<DpSize>, value: DpSize) { dpSize.value = value }

/**
 * Sends a "Teaser long touch" engagement event under "Content" with the page type, the host
 * activity's page URL and the article's BI data, and does nothing without a hub instance. The
 * empty catch swallows any exception, including a failed cast when the context is not a
 * NewMainActivity, so a long press never fails because of analytics.
 */
private fun reportTeaserLongTouch(context: Context, article: Article, pageType: String?) {
    try {
        val hub = AnalyticsHub.getInstance()
        if (hub != null) {
            val pageUrl = (context as NewMainActivity).pageUrl
            hub.actionWithBiDataObject(
                null, null, Utils.BI_ACTION_ENGAGE_WITH_INTERACTIVE_FEATURE, null, null, null, null, null, null,
                null, null, "Teaser long touch", "Content", null, null, null, null, null, pageType, null,
                pageUrl, null, null, null, null, null, article.biData
            )
        }
    } catch (e: Exception) {
    }
}

internal fun onDoubleTeaserLongClick(context: Context, article: Article, pageType: String?) {
    reportTeaserLongTouch(context, article, pageType)
    // Only an article with an id opens an overlay. The key joins id and listId with "_", so id
    // "a1" in list "L2" gives "a1_L2" and the same article in two lists gets separate keys.
    if (article.id != null) {
        shareOverlayVisible.value = article.id + "_" + article.listId
    }
}

internal fun onDoubleTeaserClick(
    article: Article,
    context: Context,
    allArticlesList: ArrayList<Article>?,
    fromUrl: String?,
    pageType: String?
) {
    // When the state holds exactly the bare article id, the tap does nothing at all.
    if (article.id != shareOverlayVisible.value) {
        // A tap while a share overlay is open only closes the overlay
        if (shareOverlayVisible.value != "") {
            shareOverlayVisible.value = ""
        } else {
            ViewUtilNew.onClickArticle(context, article, allArticlesList, fromUrl, pageType)
        }
    }
}

internal fun onDoubleTeaserNextLongClick(context: Context, article: Article, pageType: String?) {
    reportTeaserLongTouch(context, article, pageType)
    // The key uses the same id_listId format as the primary long click; when there is no next
    // article or it has no id, the overlay state is left unchanged.
    if (article.nextArticle?.id != null) {
        shareOverlayVisible.value = article.nextArticle?.id + "_" + article.nextArticle?.listId
    }
}

internal fun onDoubleTeaserNextClick(
    article: Article,
    context: Context,
    allArticlesList: ArrayList<Article>?,
    fromUrl: String?,
    pageType: String?
) {
    if (article.nextArticle?.id != shareOverlayVisible.value) {
        if (shareOverlayVisible.value != "") {
            shareOverlayVisible.value = ""
        } else {
            val nextArticle = article.nextArticle
            // The local copy lets the null check apply. With no next article, the comparison above
            // is null against the state's value, so a tap can only close an open overlay.
            if (nextArticle != null) {
                ViewUtilNew.onClickArticle(context, nextArticle, allArticlesList, fromUrl, pageType)
            }
        }
    }
}
