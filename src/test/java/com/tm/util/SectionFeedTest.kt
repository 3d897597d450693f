package com.tm.util

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import androidx.test.core.app.ApplicationProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import com.evmevex.R
import com.renvevik.StandInRule
import com.renvevik.resetComposeDispatcher
import com.renvevik.waitForText
import com.sun.net.httpserver.HttpServer
import com.tm.activities.ArticlePageActivity
import com.tm.activities.ConsultantsActivity
import com.tm.activities.MainActivity
import com.tm.activities.NewMainActivity
import com.tm.activities.SectionActivity
import com.tm.controller.MainController
import com.tm.controller.Preferences
import com.tm.fragments.SectionPageFragment
import com.tm.fragments.SectionPageFragmentCompose
import com.tm.objects.Article
import com.tm.objects.ArticlesList
import com.tm.objects.SectionListItem
import java.net.InetSocketAddress
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.util.ReflectionHelpers

/**
 * A section page as the older app builds it: the feed fetched and parsed (JSONParserUtil, as
 * GetContentAsyncTask runs it), the lists' types rewritten (DataUtil) and flattened for the page
 * (Utils.setFullSectionArticlesList), as SectionFragment does.
 */
@RunWith(RobolectricTestRunner::class)
class SectionFeedTest {
    @get:Rule
    val standIn = StandInRule()

    @Test
    fun sectionPageListIsBuiltFromFeed() {
        val res = ApplicationProvider.getApplicationContext<Application>().resources
        val arr = res.getString(R.string.articles_json_array)
        val feed = """{"configuration": [{"banner": {"url": "/banner.png"}}], "main": [
            {"title": "News", "type": "special", "items": [
              {"id": "1", "title": "t", "type": "10", "image1": "i1", "related": [{"id": "r1", "type": "20"}, {"id": "r2", "type": "20"}]},
              {"id": "2", "type": "10", "image1": "i1", "image2": "i2"},
              {"id": "3", "type": "10", "noImage": "true"},
              {"id": "4", "type": "95"},
              {"id": "5", "type": "20", "userType": "payer"},
              {"id": "6", "type": "93", "subType": "2"},
              {"id": "7", "type": "124"},
              {"id": "8", "type": "61"},
              {"id": "9", "type": "41"}]},
            {"title": "Empty", "items": []}]}"""
        val server = HttpServer.create(InetSocketAddress("localhost", 0), 0).apply {
            createContext("/") { ex -> val body = feed.toByteArray()
                ex.sendResponseHeaders(200, body.size.toLong()); ex.responseBody.use { it.write(body) } }
            start()
        }
        try {
            val data = JSONParserUtil.getObjectFromJson(res, null, "http://localhost:${server.address.port}/section", arr, false, true) as Map<*, *>
            assertEquals("/banner.png", data[res.getString(R.string.banner_json_field)])
            @Suppress("UNCHECKED_CAST")
            val lists = data[res.getString(R.string.main_page_data_map_articles)] as ArrayList<ArticlesList>
            // The empty list is dropped; a 210 teaser brings its first related article after it; the payer-only article is left out.
            assertEquals(listOf("News"), lists.map { it.title })
            assertEquals(listOf("1", "r1", "2", "3", "4", "6", "7", "8", "9"), lists[0].articles!!.map { it.id })

            DataUtil.updateListsAndArticles(null, lists, false)
            val page = Utils.setFullSectionArticlesList(lists)
            // One image gives 210, two give 410, none 310; a review takes its subType; special 95 (now 97) and 41 stay off the page.
            assertEquals(listOf("1" to "210", "r1" to "20", "2" to "410", "3" to "310", "6" to "932", "7" to "124", "8" to "61"),
                page.map { it.id to it.type })
            // A tidbit gathers the tidbits right after it, which then hide from the section page.
            assertEquals(listOf("8"), page[5].relatedArticles!!.map { it.id })
            assertEquals(true, page[6].isHideFromSectionPage)
        } finally {
            server.stop(0)
        }
    }

    /**
     * SectionActivity and the older MainActivity (its pager's pages from the home feed's swipe list) show a
     * section's rows from the feed, in stage mode from a local server; a tap on a teaser opens the article pages.
     */
    @Test
    fun sectionScreensShowTheRowsAndOpenArticles() {
        val server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        val stage = "http://localhost:${server.address.port}"
        val feed = """{"configuration": [{"swipe": [{"name": "News", "url": "$stage/news"}]}], "main": [{"title": "News", "items": [
            {"id": "1", "title": "Ten", "type": "10", "link": "/1.1"}, {"id": "2", "title": "Twenty", "type": "20", "link": "/1.2"}]}]}"""
        server.createContext("/") { ex -> val body = feed.toByteArray()
            ex.sendResponseHeaders(200, body.size.toLong()); ex.responseBody.use { it.write(body) } }
        server.start()
        Preferences.getInstance().setBooleanPreference("stageModeOn", true)
        Preferences.getInstance().setStringPreference("stageModeUrl", stage)
        val res = ApplicationProvider.getApplicationContext<Application>().resources
        try {
            tapRowAndOpenArticle(Robolectric.buildActivity(SectionActivity::class.java, Intent(ApplicationProvider.getApplicationContext(),
                SectionActivity::class.java).putExtras(bundleOf("URL" to "$stage/news", "NAME" to "News"))).setup().get())
            // The home page's data, read from the home feed as the older home page reads it.
            @Suppress("UNCHECKED_CAST")
            MainController.getInstance().setMainPageDataMap(JSONParserUtil.getObjectFromJson(res, null, Utils.getHomePageUrl(res, true),
                res.getString(R.string.articles_json_array), true, true) as HashMap<String, Any>, res)
            val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            assertEquals(2, main.findViewById<ViewPager>(R.id.mainPageViewPager).adapter!!.count)
            tapRowAndOpenArticle(main)
        } finally {
            MainController.getInstance().setMainPageDataMap(null, res)
            server.stop(0)
        }
    }

    /** A section's rows, recycled as the list scrolls, show their own teasers. */
    @Test
    fun scrolledRowsShowTheirOwnTeasers() {
        val server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        val stage = "http://localhost:${server.address.port}"
        val items = (1..8).joinToString { """{"id": "$it", "title": "Teaser $it", "type": "10", "link": "/1.$it"}""" }
        val feed = """{"main": [{"title": "News", "items": [$items]}]}"""
        server.createContext("/") { ex -> val body = feed.toByteArray()
            ex.sendResponseHeaders(200, body.size.toLong()); ex.responseBody.use { it.write(body) } }
        server.start()
        Preferences.getInstance().setBooleanPreference("stageModeOn", true)
        Preferences.getInstance().setStringPreference("stageModeUrl", stage)
        try {
            val section = Robolectric.buildActivity(SectionActivity::class.java, Intent(ApplicationProvider.getApplicationContext(),
                SectionActivity::class.java).putExtras(bundleOf("URL" to "$stage/news", "NAME" to "News"))).setup().get()
            fun lists(v: View): List<ListView> = if (v is ListView) listOf(v) else if (v is ViewGroup) (0 until v.childCount).flatMap { lists(v.getChildAt(it)) } else emptyList()
            fun text(v: View): String = if (v is TextView) v.text.toString()
                else if (v is ViewGroup) (0 until v.childCount).joinToString(" ") { text(v.getChildAt(it)) } else ""
            val until = System.currentTimeMillis() + 10_000
            var list: ListView? = null
            while (list == null && System.currentTimeMillis() < until) {
                Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle()
                list = lists(section.window.decorView).firstOrNull { it.isShown && it.count > 0 }
            }
            // Each row on screen shows the teaser of its own position, also after the list scrolls
            repeat(4) {
                val rows = (0 until list!!.childCount).map { text(list.getChildAt(it)) }
                val titles = (list.firstVisiblePosition..list.lastVisiblePosition).map { "Teaser ${it + 1}" }
                assertEquals(titles, titles.filterIndexed { i, t -> "$t " in "${rows[i]} " })
                list.scrollListBy(list.height / 2); shadowOf(Looper.getMainLooper()).idle()
            }
        } finally {
            server.stop(0)
        }
    }

    /**
     * The older pair and wide teasers on the sample folder's section of them (example.com/site/teasers/): each row is
     * drawn, and each card of a pair and each wide teaser opens its article (the video teaser its video, the consultants
     * teaser the consultants); the older MainActivity draws the home feed's wide teaser and opens its article.
     */
    @Test
    fun pairAndWideTeasersAreDrawnAndOpenTheirArticles() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val section = Robolectric.buildActivity(SectionActivity::class.java, Intent(app, SectionActivity::class.java)
            .putExtras(bundleOf("URL" to "/teasers", "NAME" to "Teasers"))).setup().get()
        fun lists(v: View): List<ListView> = if (v is ListView) listOf(v) else if (v is ViewGroup) (0 until v.childCount).flatMap { lists(v.getChildAt(it)) } else emptyList()
        fun views(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()
        // What a tap on [view] opens: the article's id, else the activity or the address
        fun tap(view: View, activity: Activity): String? {
            while (shadowOf(activity).nextStartedActivity != null) continue
            view.performClick()
            val intent = shadowOf(activity).nextStartedActivity
            return if (intent?.component?.className == ArticlePageActivity::class.java.name)
                @Suppress("UNCHECKED_CAST") (intent.getSerializableExtra("articles") as ArrayList<Article>)[intent.getIntExtra("position", -1)].id
                else intent?.component?.className ?: intent?.dataString
        }
        val list = waitFor { lists(section.window.decorView).firstOrNull { it.isShown && it.count > 0 } }
        val shown = (0 until list.count).map { p ->
            list.setSelection(p); shadowOf(Looper.getMainLooper()).idle()
            val row = list.getChildAt(p - list.firstVisiblePosition)
            assertTrue(row.height > 0)
            // A pair's cards and a teaser's inner link take the tap, else the row
            views(row).drop(1).filter { it.isShown && it.hasOnClickListeners() }.ifEmpty { listOf(row) }
                .map { tap(it, section) }
        }
        assertEquals(listOf(listOf("1.401", "1.402"), listOf("1.403", "1.404"), listOf("1.405", "1.406"), listOf("1.407"), listOf("vnd.youtube:week12"),
            listOf("1.409"), listOf("1.410"), listOf("1.411"), listOf("1.412"), listOf("1.413"), listOf(ConsultantsActivity::class.java.name)), shown)

        // The home feed's first teaser is a wide one (15)
        val res = app.resources
        @Suppress("UNCHECKED_CAST")
        MainController.getInstance().setMainPageDataMap(JSONParserUtil.getObjectFromJson(res, null, Utils.getHomePageUrl(res, true),
            res.getString(R.string.articles_json_array), true, true) as HashMap<String, Any>, res)
        try {
            val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            val title = waitFor { views(main.window.decorView).firstOrNull { it is TextView && "Interest rates rise" in it.text && it.getGlobalVisibleRect(Rect()) } }
            assertEquals("1.101", tap(generateSequence(title) { it.parent as? View }.first { it.parent is ListView }, main))
        } finally {
            MainController.getInstance().setMainPageDataMap(null, res)
        }
    }

    /** The main screen's home page: its market bar gets the market's quotes (the stand-in's), also when a list of the page comes without articles. */
    @Test
    fun homeMarketBarGetsQuotes() {
        resetComposeDispatcher()
        val server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        val feed = """{"main": [{"title": "Markets", "items": [{"id": "1.4", "type": "222", "stocks": [{"id": "142", "value": "1"}]}]},
            {"title": "Top", "items": [{"id": "1.10", "title": "Plain story", "type": "12", "link": "/1.10"}]}, {"title": "Soon", "items": null}]}"""
        server.createContext("/") { ex -> val body = feed.toByteArray()
            ex.sendResponseHeaders(200, body.size.toLong()); ex.responseBody.use { it.write(body) } }
        server.start()
        Preferences.getInstance().setBooleanPreference("stageModeOn", true)
        Preferences.getInstance().setStringPreference("stageModeUrl", "http://localhost:${server.address.port}")
        try {
            val activity = Robolectric.buildActivity(NewMainActivity::class.java).setup().visible().get()
            val page = SectionPageFragmentCompose().apply {
                arguments = bundleOf("url" to Utils.getHomePageUrl(activity.resources, true), "name" to "Home", "isHp" to true)
            }
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
            activity.waitForText("1820.45")
        } finally {
            server.stop(0)
        }
    }

    /** On the main screen a tap on a section's teaser whose link is the personal section's opens the personal page. */
    @Test
    fun personalSectionLinkOpensThePersonalPage() {
        resetComposeDispatcher()
        val activity = Robolectric.buildActivity(NewMainActivity::class.java).setup().get()
        ViewUtilNew.onClickArticle(activity, Article().apply { sectionName = "News"; link = "/" + activity.getString(R.string.my_section_deepl_link_id) }, null, null, null)
        assertEquals(R.id.forMePage, activity.findNavController(R.id.nav_host_fragment).currentDestination?.id)
    }

    /**
     * The older MainActivity's pages, from a stage server whose feed lists [sections] to swipe and, with
     * [banner], a purchase banner image, with [personal] a personal list; opened on the page that [position]
     * counts from the last (0: the home page).
     */
    private fun openMain(sections: Int, position: Int, banner: Boolean = false, personal: Boolean = false,
                         body: (ActivityController<MainActivity>) -> Unit) {
        val server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        val stage = "http://localhost:${server.address.port}"
        val swipe = (1..sections).joinToString { """{"name": "S$it", "url": "$stage/s$it"}""" }
        val forYou = """{"title": "For you", "type": "htzPersonalList", "listId": "7", "typesMapping": "10", "items": [{"id": "3", "title": "Thirty", "type": "10"}]}, """
        val feed = """{"configuration": [{"swipe": [$swipe]}, {"banner": {"url": "${if (banner) "$stage/banner.png" else ""}"}}], "main": [${if (personal) forYou else ""}
            {"title": "News", "items": [{"id": "1", "title": "Ten", "type": "10", "link": "/1.1"}, {"id": "2", "title": "Twenty", "type": "20", "link": "/1.2"}]}]}"""
        val png = java.util.Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==")
        server.createContext("/") { ex -> val bytes = if (ex.requestURI.path.endsWith(".png")) png else feed.toByteArray()
            ex.sendResponseHeaders(200, bytes.size.toLong()); ex.responseBody.use { it.write(bytes) } }
        server.start()
        Preferences.getInstance().setBooleanPreference("stageModeOn", true)
        Preferences.getInstance().setStringPreference("stageModeUrl", stage)
        val res = ApplicationProvider.getApplicationContext<Application>().resources
        try {
            @Suppress("UNCHECKED_CAST")
            MainController.getInstance().setMainPageDataMap(JSONParserUtil.getObjectFromJson(res, null, Utils.getHomePageUrl(res, true),
                res.getString(R.string.articles_json_array), true, true) as HashMap<String, Any>, res)
            body(Robolectric.buildActivity(MainActivity::class.java, Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
                .putExtra("position", position)).setup())
        } finally {
            MainController.getInstance().setMainPageDataMap(null, res)
            server.stop(0)
        }
    }

    private fun <T> waitFor(find: () -> T?): T {
        val until = System.currentTimeMillis() + 10_000
        while (true) {
            find()?.let { return it }
            assertTrue("timed out", System.currentTimeMillis() < until)
            Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /**
     * The home page with the purchase banner in its list: a reload's answer shows the banner row and the
     * rows once, as does the personal list's answer (example.com/hp-my-section-personal-list), and a pull
     * to refresh whose request fails stops the spinner.
     */
    @Test
    fun homePageReloadsShowTheRowsOnceAndStopTheSpinner() {
        Preferences.getInstance().run {
            setBooleanPreference("limitedOfferHomePageOn", true); setBooleanPreference("isSticky", false)
            setIntPreference("displayInterval", 1); setIntPreference("runningTimes", 0)
        }
        openMain(1, 0, personal = true) { controller ->
            val main = controller.get()
            val home = main.supportFragmentManager.fragments.filterIsInstance<SectionPageFragment>().first { it.isHp }
            val list = waitFor { home.requireView().findViewById<ListView>(R.id.results_view).takeIf { it.count > 0 } }
            val rows = list.count
            val res = main.resources
            home.onSuccess(JSONParserUtil.getObjectFromJson(res, null, Utils.getHomePageUrl(res, true), res.getString(R.string.articles_json_array), true, true))
            assertEquals(rows, list.count)
            waitFor { list.adapter.takeIf { a -> (0 until a.count).any { (a.getItem(it) as SectionListItem).article?.title == "Picked for you" } } }
            assertEquals(rows, list.count)

            val swipe = home.requireView().findViewById<SwipeRefreshLayout>(R.id.top_main_swipe_layout)
            swipe.isRefreshing = true
            // What the home page's request gives when it fails
            home.onSuccess(null)
            assertEquals(false, swipe.isRefreshing)
        }
    }

    /** A section page left before its purchase banner slides in: nothing runs on the closed page. */
    @Test
    fun sectionPageLeftBeforeItsBannerSlidesIn() {
        openMain(1, 1, banner = true) { controller ->
            val section = controller.get().supportFragmentManager.fragments.filterIsInstance<SectionPageFragment>().first { !it.isHp }
            // Picasso hands its loaded images over in batches, 200 ms apart on the clock
            waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                section.view?.findViewById<ListView>(R.id.results_view)?.takeIf { it.headerViewsCount > 0 } }
            controller.pause().stop().destroy()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        }
    }

    /** Pages that the pager destroys and makes again leave no scroll listener on the window. */
    @Test
    fun pagesMadeAgainLeaveNoScrollListeners() {
        openMain(3, 0) { controller ->
            val main = controller.get()
            fun listeners() = ReflectionHelpers.getField<Any>(main.window.decorView.viewTreeObserver, "mOnScrollChangedListeners")
                .let { ReflectionHelpers.callInstanceMethod<Int>(it, "size") }
            val pager = main.findViewById<ViewPager>(R.id.mainPageViewPager)
            shadowOf(Looper.getMainLooper()).idle()
            val before = listeners()
            pager.currentItem = 0; shadowOf(Looper.getMainLooper()).idle()
            pager.currentItem = 3; shadowOf(Looper.getMainLooper()).idle()
            assertEquals(before, listeners())
        }
    }

    private fun tapRowAndOpenArticle(activity: Activity) {
        fun rows(v: View): List<View> = if (v is ListView && v.isShown) (0 until v.childCount).map { v.getChildAt(it) }
            else if (v is ViewGroup) (0 until v.childCount).flatMap { rows(v.getChildAt(it)) } else emptyList()
        fun text(v: View): String = if (v is TextView) v.text.toString()
            else if (v is ViewGroup) (0 until v.childCount).joinToString(" ") { text(v.getChildAt(it)) } else ""
        val until = System.currentTimeMillis() + 10_000
        while (rows(activity.window.decorView).size < 2 && System.currentTimeMillis() < until) {
            Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle()
        }
        // Each row is on screen and shows its teaser's title.
        val shown = rows(activity.window.decorView).filter { it.getGlobalVisibleRect(Rect()) }
        assertEquals(listOf("Ten", "Twenty"), listOf("Ten", "Twenty").filter { t -> shown.any { t in text(it) } })
        while (shadowOf(activity).nextStartedActivity != null) continue
        shown.first { "Ten" in text(it) }.performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(ArticlePageActivity::class.java.name, opened?.component?.className)
        // The article's pages fill the screen under its header
        val article = Robolectric.buildActivity(ArticlePageActivity::class.java, opened).setup().get()
        val pager = article.findViewById<View>(R.id.articleViewPager)
        assertEquals(article.findViewById<View>(R.id.article_page_header_line).bottom to (pager.parent as View).height, pager.top to pager.bottom)
    }
}
