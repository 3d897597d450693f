package com.tm.data

import com.tm.data.remote.MainPageDataServiceAdapter
import com.tm.data.remote.dto.MainPageData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The older version's main page feed: its menu, swipe pages and configuration, as the service adapter parses them. */
class MainPageNavigationTest {

    /**
     * Configuration and header are arrays of one-key objects; config, swipe and navigation are
     * each read from their own entry.
     */
    private val feed = """
        {
          "configuration": [
            {"config": {"version": {"maavaron": "3", "androidProducts": "p1,p2"}, "loginIntro": {"title": "t"}}},
            {"swipe": [{"name": "News", "url": "/news"}]}
          ],
          "header": [
            {"navigation": [
              {"name": "Markets", "url": "/markets", "isCommercial": "true", "commercialID": "7",
               "pages": [{"name": "Stocks", "url": "/markets/stocks"}, {"name": "Bonds", "url": "/markets/bonds"}]},
              {"name": "Opinion", "url": "/opinion"}
            ]}
          ]
        }
    """.trimIndent()

    @Test
    fun menuSwipeAndConfigurationAreRead() {
        val data = MainPageDataServiceAdapter.gson.fromJson(feed, MainPageData::class.java)

        assertEquals("3", data.config?.maavaron)
        // The feed's "androidProducts" is read as products.
        assertEquals("p1,p2", data.config?.products)
        assertEquals(listOf("/news"), data.swipeItems?.map { it.url })

        val menu = data.navigationItems!!
        assertEquals(listOf("Markets", "Opinion"), menu.map { it.name })
        // An item's "pages" are read as its subItems, in feed order.
        assertEquals(listOf("/markets/stocks", "/markets/bonds"), menu[0].subItems.map { it.url })
        // isCommercial is kept as the feed's string, so it is tested with contains rather than as
        // a boolean.
        assertTrue(menu[0].isCommercial.contains("true"))
        assertEquals("7", menu[0].commercialID)
        // An item without the commercial flag reads as not commercial, and every item starts shown.
        assertEquals("", menu[1].isCommercial)
        // An item with no pages has null subItems, not an empty list.
        assertNull(menu[1].subItems)
        assertTrue(menu.all { it.isShown })
        // isSub stays false for a top-level item even when it has pages.
        assertFalse(menu[0].isSub)
    }
}
