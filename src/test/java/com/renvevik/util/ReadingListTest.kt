package com.renvevik.util

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.renvevik.controller.MainController
import com.renvevik.controller.Preferences
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.LinkedBlockingQueue
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The reading list: its ids come from the site, and adding or removing an article changes the list and tells the site. */
@RunWith(RobolectricTestRunner::class)
class ReadingListTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val requests = LinkedBlockingQueue<String>()
    private lateinit var server: HttpServer

    @Before
    fun startSite() {
        // In stage mode the site is the stage URL, here a local server.
        server = HttpServer.create(InetSocketAddress("localhost", 0), 0).apply {
            createContext("/") { ex ->
                requests += ex.requestMethod + " " + ex.requestURI + " " + ex.requestBody.readBytes().decodeToString()
                val body = """{"readingListIds": ["7", "9"]}""".toByteArray()
                ex.sendResponseHeaders(200, body.size.toLong()); ex.responseBody.use { it.write(body) }
            }
            start()
        }
        Preferences.getInstance().setBooleanPreference("stageModeOn", true)
        Preferences.getInstance().setStringPreference("stageModeUrl", "http://localhost:${server.address.port}")
    }

    @After
    fun stopSite() = server.stop(0)

    private fun <T> waitFor(get: () -> T?): T? {
        val until = System.currentTimeMillis() + 10_000
        var value = get()
        while (value == null && System.currentTimeMillis() < until) {
            Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle(); value = get()
        }
        return value
    }

    @Test
    fun idsLoadFromTheSite() {
        MainController.getInstance().readingListIds = null
        Utils.setReadingListIds(context)
        assertEquals(listOf("7", "9"), waitFor { MainController.getInstance().readingListIds.takeIf { it.isNotEmpty() } })
        assertTrue(requests.peek(), requests.poll()!!.startsWith("GET /srv/siteUser?action=getArticleIds "))
    }

    @Test
    fun addAndRemoveChangeTheListAndTellTheSite() {
        MainController.getInstance().readingListIds = arrayListOf("1")
        ReadingListUtil.addArticleToReadingList(context, "2", "u1")
        ReadingListUtil.addArticleToReadingList(context, "2", "u1")
        ReadingListUtil.removeArticleFromReadingList(context, "1", "u1")
        assertEquals(listOf("2"), MainController.getInstance().readingListIds)

        val sent = listOf(waitFor { requests.poll() }!!, waitFor { requests.poll() }!!).sorted()
        assertTrue(sent[0], sent[0].startsWith("POST /srv/siteUser?articleId=1&action=removeArticle ") && "operation=subtract" in sent[0])
        assertTrue(sent[1], sent[1].startsWith("POST /srv/siteUser?articleId=2&action=addArticle ") && "operation=add" in sent[1] && "userId=u1" in sent[1])
        // Adding an article already in the list sends nothing.
        Thread.sleep(300)
        assertEquals(null, requests.poll())
    }
}
