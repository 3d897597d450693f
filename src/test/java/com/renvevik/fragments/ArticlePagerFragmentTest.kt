package com.renvevik.fragments

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.navigation.fragment.NavHostFragment
import com.obradex.R
import com.renvevik.activities.NewMainActivity
import com.renvevik.adapters.ArticlePageAdapter
import com.renvevik.bindPodcastMediaService
import com.renvevik.controller.MainController
import com.renvevik.controller.Preferences
import com.renvevik.fragments.main.ArticlePagerFragment
import com.renvevik.objects.Article
import com.renvevik.util.ViewUtilNew
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The article pages' header: its share, gift and reading list icons act on the page that is shown. */
@RunWith(RobolectricTestRunner::class)
class ArticlePagerFragmentTest {

    @Test
    fun headerIconsActOnTheShownPage() {
        Preferences.getInstance().setStringPreference("userID", "u1")
        bindPodcastMediaService()
        val activity = Robolectric.buildActivity(NewMainActivity::class.java).setup().get()
        val articles = listOf("1.1", "1.2").map { id -> Article().apply { this.id = id; title = "Story $id"; type = "12"; cost = "1"
            link = "https://www.biznews.example/news/$id"; canonicalLink = link } }
        // A tap on the first teaser of a list opens the pages of the list; the reader turns to the second
        ViewUtilNew.onClickArticle(activity, articles[0], ArrayList(articles), "", "Home")
        shadowOf(Looper.getMainLooper()).idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val pager = host.childFragmentManager.primaryNavigationFragment as ArticlePagerFragment
        // Turns to the second page. One second lets that page be made and become current.
        pager.getPager().currentItem = 1
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val page = (pager.getPager().adapter as ArticlePageAdapter).currentFragment as OpenArticleFragment
        // Robolectric's web view loads nothing: the page's own load ends as a device's does
        val webView = page.requireView().findViewById<ViewGroup>(R.id.web_container).getChildAt(0) as WebView
        // Ends the load through the page's own client, as a device would.
        shadowOf(webView).webViewClient.onPageFinished(webView, webView.url)

        activity.findViewById<View>(R.id.share_icon).performClick()
        // Sharing goes through a chooser, so the share intent is inside its EXTRA_INTENT.
        val share = shadowOf(activity).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        // The link of 1.2 followed by "?" shows a query is added. The first page's link would fail
        // this check.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains("https://www.biznews.example/news/1.2?"))

        activity.findViewById<View>(R.id.reading_list_icon).performClick()
        // The reading list acts on 1.2, the shown page, not the tapped 1.1.
        assertEquals("1.2", activity.readingListAlertsArticle.value?.id)
        assertTrue("1.2" in MainController.getInstance().readingListIds)

        // The gift asks the site for a token; with no site answering, the page shows the gift sheet's error
        activity.findViewById<View>(R.id.gift_icon).performClick()
        // Polls for up to 10 seconds, since the token request fails off the main looper.
        val until = System.currentTimeMillis() + 10_000
        while (page.childFragmentManager.findFragmentByTag(GiftBottomSheet.TAG) == null && System.currentTimeMillis() < until) {
            Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(GiftBottomSheet.BottomSheetType.SERVER_ERROR, (page.childFragmentManager.findFragmentByTag(GiftBottomSheet.TAG) as GiftBottomSheet).screenState.value)
    }
}
