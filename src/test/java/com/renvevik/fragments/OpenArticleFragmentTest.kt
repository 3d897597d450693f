package com.renvevik.fragments

import android.content.Intent
import android.os.Looper
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.ralsalix.android.adbuilder.DMPAdBuilder
import com.ralsalix.android.requests.event.EventRequestProperties
import com.renvevik.StandInRule
import com.renvevik.activities.PurchaseActivity
import com.renvevik.activities.SubPurchaseActivity
import com.renvevik.adapters.ArticlePageAdapter
import com.renvevik.controller.MainController
import com.renvevik.objects.Article
import com.renvevik.util.Utils
import com.renvevik.waitFor
import java.io.File
import java.time.Duration
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The paywall of an article page, for a reader who is not signed in and has not paid: a closed
 * article sends them to the purchase screen, an open one does not. Opening a page sends its DMP event,
 * and its ad request carries the audiences that the DMP's server answers.
 */
@RunWith(RobolectricTestRunner::class)
class OpenArticleFragmentTest {
    /**
     * JUnit needs a class rule to be static. JvmField in the companion makes it a static field.
     */
    companion object {
        /** Up before the application is created; its DMP state holds the reader's events and three audiences. */
        @ClassRule @JvmField
        val standIn = StandInRule(File("src/test/resources/dmp-audiences"))
    }

    /** The page as ArticlePageAdapter builds it, turned to by the pager; returns what it started. */
    private fun turnTo(cost: String): Intent? {
        // Only cost differs between the tests: "2" is closed and "1" is open.
        val article = Article().apply { id = "1.2345"; link = "https://www.biznews.example/news/1.2345"; this.cost = cost
            canonicalLink = "https://www.biznews.example/news/1.2345"; title = "Rates rise" }
        val page = OpenArticleFragment().apply {
            arguments = bundleOf(ArticlePageAdapter.FRAGMENT_BUNDLE_PARAM_ARTICLE to article,
                ArticlePageAdapter.FRAGMENT_BUNDLE_PARAM_URL to article.link)
        }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // commitNow adds the page before the visible hint is set, as the pager does when it turns
        // to it.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        @Suppress("DEPRECATION")
        page.userVisibleHint = true
        // Two seconds run the delayed paywall check and event sending.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // Null when the page started nothing.
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun closedArticleOpensThePurchaseScreen() {
        val purchase = turnTo("2")!!
        assertEquals(SubPurchaseActivity::class.java.name, purchase.component?.className)
        assertEquals("article", purchase.getStringExtra("pageType"))
        assertTrue(purchase.getBooleanExtra("fromCloseArticle", false))
        // The purchase step hands the article on to the purchase page.
        val sub = Robolectric.buildActivity(SubPurchaseActivity::class.java, purchase).setup().get()
        val page = shadowOf(sub).nextStartedActivity
        assertEquals(PurchaseActivity::class.java.name, page.component?.className)
        // The purchase step passes articleUrl on unchanged.
        assertEquals(purchase.getStringExtra("articleUrl"), page.getStringExtra("articleUrl"))
        assertTrue(page.getBooleanExtra("fromCloseArticle", false))
    }

    @Test
    fun openArticleStaysOpen() {
        assertNull(turnTo("1"))
    }

    @Test
    fun openedArticleSendsItsDmpEvent() {
        val controller = MainController.getInstance()
        // The original builder is kept and restored in finally, so later tests use the real one.
        val builder = controller.dmpAdBuilder
        val sent = LinkedBlockingQueue<EventRequestProperties>()
        // sendEventRequest is overridden to capture events instead of sending them.
        controller.setDmpAdBuilder(object : DMPAdBuilder(ApplicationProvider.getApplicationContext(), "provider", null) {
            override fun sendEventRequest(properties: EventRequestProperties) { sent.add(properties) }
        })
        try {
            turnTo("1")
            // Waits up to 5 s for the event, then reads its fields through Gson's JSON form.
            val event = Gson().toJsonTree(sent.poll(5, TimeUnit.SECONDS)).asJsonObject
            assertEquals("https://www.biznews.example/news/1.2345", event["url"].asString)
            assertEquals("Rates rise", event["title"].asString)
        } finally {
            controller.setDmpAdBuilder(builder)
        }
    }

    @Test
    fun openedArticleCarriesTheReadersAudiencesIntoItsAdRequest() {
        turnTo("1")
        // The page's event goes to the DMP's server; the reader has enough events for two audiences, too few for the third
        val builder = MainController.getInstance().dmpAdBuilder
        // Waits until exactly two audiences are held, then checks them and their order.
        assertEquals(listOf("economy-readers", "news-readers"), waitFor { builder.definitionIds.takeIf { it.size == 2 } })
        val request = Utils.getPublisherAdRequest(ApplicationProvider.getApplicationContext(), "https://www.biznews.example/news/1.2345")
        // The audiences go under the idx key, comma-joined in list order.
        assertEquals("economy-readers,news-readers", request.customTargeting.getString("idx"))
    }
}
