package com.renvevik.util

import android.app.Application
import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.test.core.app.ApplicationProvider
import com.obradex.R
import com.renvevik.controller.Preferences
import com.renvevik.data.repository.GetArticlesRepository
import com.renvevik.objects.Article
import com.renvevik.objects.ArticlesList
import com.renvevik.objects.SectionListItem
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A section page's list: the feed as the site sends it, its teaser types and the rules that pick and join its items. */
@RunWith(RobolectricTestRunner::class)
class SectionListTest {

    private fun article(type: String?, title: String = type ?: "-", set: Article.() -> Unit = {}) =
        Article().apply { this.type = type; this.title = title; set() }

    private fun list(title: String, type: String?, vararg articles: Article) =
        ArticlesList().apply { this.title = title; this.type = type; this.articles = arrayListOf(*articles) }

    private fun shown(items: List<SectionListItem>) = items.map { it.article?.let { a -> "${a.title ?: "-"}:${a.type}" } ?: "[${it.title}]" }

    @Test
    fun homeFeedFromTheSiteBecomesTheSectionItems() {
        // In stage mode the home page is read from the stage URL, here a local server.
        val feed = """{"main": [
            {"title": "Top", "items": [{"title": "A", "type": "10", "image1": "a.jpg", "image2": "b.jpg"},
              {"title": "B", "type": "13"}, {"title": "C", "type": "14"}, {"title": "R", "type": "93", "subType": "2"}]},
            {"title": "More", "type": "special", "items": [{"title": "S", "type": "95"},
              {"title": "X", "type": "15", "exclusive": "הסוכנים"}, {"title": "P", "type": "10", "userType": "payer"}]}]}"""
        val server = HttpServer.create(InetSocketAddress("localhost", 0), 0).apply {
            createContext("/") { ex -> val body = feed.toByteArray()
                ex.sendResponseHeaders(200, body.size.toLong()); ex.responseBody.use { it.write(body) } }
            start()
        }
        try {
            Preferences.getInstance().setBooleanPreference("stageModeOn", true)
            Preferences.getInstance().setStringPreference("stageModeUrl", "http://localhost:${server.address.port}")
            val context = ApplicationProvider.getApplicationContext<Application>()
            val main = runBlocking { GetArticlesRepository().getSectionData(context, Utils.getHomePageUrl(context.resources, true)) }!!.main!!

            DataUtil.updateListsAndArticles(null, main, false)
            val items = Utils.setSectionItemsList(main, true)
            // Two images make 410, a review takes its subtype, a special list's 95 becomes 97;
            // 13+14 are one item; agents-only and payers-only teasers are not shown to an anonymous reader.
            assertEquals(listOf("A:410", "B:13", "R:932", "[More]", "S:97"), shown(items))
            assertSame(main[0].articles!![2], items[1].article!!.nextArticle)
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun agentsSeeAgentTeasersWithoutPurchaseElementsAndWeekendGetsFiveSlots() {
        Preferences.getInstance().setBooleanPreference("agentsAccess", true)
        val items = Utils.setSectionItemsList(arrayListOf(
            list("First", null, article("15") { exclusive = "הסוכנים" }, article("500") { link = "https://example.com/purchaseElement" }),
            list("Weekend", "htzWeekend", article("19", "W") { subType = "1" })), false)
        assertEquals(listOf("[First]", "15:15", "[Weekend]", "W:19", "-:19", "-:19", "-:19", "-:19"), shown(items))
        assertEquals(listOf("1", "2", "3", "0", "2"), items.drop(3).map { it.article!!.subType })
    }

    @Test
    fun fullListDropsSkippedTypesAndTeasersNotForThisReader() {
        val articles = Utils.setFullSectionArticlesList(arrayListOf(
            list("One", null, article(null), article("41"), article("50"), article("10")),
            list("Two", null, article("95"), article("12") { userType = "anonymous" },
                article("11") { excludeListForUserTypes = "anonymous" })))
        assertEquals(listOf("10", "12"), articles.map { it.type })
    }

    @Test
    fun reviewStarsShowFullHalfAndEmptyStars() {
        val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext<Application>(), R.style.AppTheme)
        val view = LayoutInflater.from(context).inflate(R.layout.type_12_teaser_layout, null)
        ViewUtilNew.setupItemViewType12(context, view, article("12") { reviewStars = "3.5" }, arrayListOf(), TypedValue(), HashSet(), null, null)
        val kinds = mapOf(R.drawable.full_star to "full", R.drawable.half_star to "half", R.drawable.empty_star to "empty")
            .mapKeys { ContextCompat.getDrawable(context, it.key)!!.constantState }
        val stars = view.findViewById<LinearLayout>(R.id.starsLayout)
        // From the right: three full stars, a half and an empty one
        assertEquals(listOf("empty", "half", "full", "full", "full"),
            (0 until stars.childCount).map { kinds[(stars.getChildAt(it) as ImageView).drawable.constantState] })
    }
}
