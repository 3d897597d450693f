package com.tm.util

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.MutableState
import com.tm.activities.NewMainActivity
import com.tm.analytics.AnalyticsHub
import com.tm.objects.Article

/**
 * Shares an article to WhatsApp from the one-line overlay. It logs a share analytics event, then
 * opens the share with the article's title and canonical link, and clears the overlay state after
 * 500 ms.
 */
class OneLineShareWhatsappAction (private val article: Article, private val shareOverlayVisible: MutableState<String>, private val context: Context): () -> Unit {
    override fun invoke() {

        Handler(Looper.getMainLooper()).postDelayed({
            shareOverlayVisible.value = ""
        }, 500)

        // Any exception here, including a failed cast when the context is not a NewMainActivity,
        // is swallowed, so the WhatsApp share still runs.
        try {
            // A null hub skips the event; page type and URL are read from the hosting activity.
            AnalyticsHub.getInstance()?.actionWithBiDataObject(
                null, null, Utils.BI_ACTION_ARTICLE_PAGE_SHARE, null,
                null, null, null, null, null, null, "Whatsapp Share Button", "Teaser long touch", "Content", null,
                null, null, null, null, (context as NewMainActivity).pageType, null, (context as NewMainActivity).pageUrl, null, null,
                null, null, null, article.biData
            )
        }catch (e: Exception){}
        Utils.whatsappShare(context, article.title, article.canonicalLink)
    }
}
