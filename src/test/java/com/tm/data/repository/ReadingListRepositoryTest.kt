package com.tm.data.repository

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.sun.net.httpserver.HttpServer
import com.tm.controller.Preferences
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Saving to and removing from the older reading list reach the site (in stage mode a local server), and a refusal reads as failure. */
@RunWith(RobolectricTestRunner::class)
class ReadingListRepositoryTest {

    @Test
    fun addAndRemoveReachTheReadingListAction() {
        val queries = mutableListOf<String>()
        val server = HttpServer.create(InetSocketAddress("localhost", 0), 0).apply {
            createContext("/") { ex -> queries += ex.requestURI.query
                ex.sendResponseHeaders(if (ex.requestURI.query.contains("removeArticle")) 500 else 200, -1); ex.close() }
            start()
        }
        Preferences.getInstance().setBooleanPreference("stageModeOn", true)
        Preferences.getInstance().setStringPreference("stageModeUrl", "http://localhost:${server.address.port}")
        val context = ApplicationProvider.getApplicationContext<Application>()
        try {
            assertTrue(runBlocking { ReadingListRepository().addArticle(context, "u1", "a1") })
            assertFalse(runBlocking { ReadingListRepository().removeArticle(context, "u1", "a1") })
            val add = queries[0].split("&")
            assertTrue(add.containsAll(listOf("action=addArticle", "userId=u1", "articleId=a1", "operation=add")))
            assertEquals(2, queries.size)
        } finally {
            server.stop(0)
        }
    }
}
