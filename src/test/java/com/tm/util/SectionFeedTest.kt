package com.tm.util

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.evmevex.R
import com.sun.net.httpserver.HttpServer
import com.tm.objects.ArticlesList
import java.net.InetSocketAddress
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A section page as the older app builds it: the feed fetched and parsed (JSONParserUtil, as
 * GetContentAsyncTask runs it), the lists' types rewritten (DataUtil) and flattened for the page
 * (Utils.setFullSectionArticlesList), as SectionFragment does.
 */
@RunWith(RobolectricTestRunner::class)
class SectionFeedTest {

    @Test
    fun sectionPageListIsBuiltFromFeed() {
        val res = ApplicationProvider.getApplicationContext<Application>().resources
        val arr = res.getString(R.string.articles_json_array)
        val feed = """{"configuration": [{"banner": {"url": "/banner.png"}}], "$arr": [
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
}
