package com.renvevik.util

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.renvevik.StandInRule
import com.renvevik.controller.MainController
import com.renvevik.controller.Preferences
import com.renvevik.waitFor
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The reading list: adding an article changes the list and tells the site (the stand-in), whose ids the list then loads; adding one already listed sends nothing. */
@RunWith(RobolectricTestRunner::class)
class ReadingListTest {
    @get:Rule
    val standIn = StandInRule()

    @Test
    fun addsReachTheSiteAndItsIdsLoad() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        Preferences.getInstance().setJSONValuesNew(JSONObject("""{"userMail": "reader@mail.example", "userId": "1001", "firstName": "Dana",
            "lastName": "Levi", "ticket": "t-1001", "maskedPhone": "", "antiAbuseToken": "aat-1"}"""))
        // 1.101 is listed here but not at the site
        MainController.getInstance().readingListIds = arrayListOf("1.101")
        // A repeat add: the local list keeps one 1.101 and the site is not told, so its list later
        // holds only 1.102.
        ReadingListUtil.addArticleToReadingList(context, "1.101", "1001")
        ReadingListUtil.addArticleToReadingList(context, "1.102", "1001")
        // Updated at once, in the order added, before any answer from the site.
        assertEquals(listOf("1.101", "1.102"), MainController.getInstance().readingListIds)

        // The site's ids replace the list once the add has reached it
        assertEquals(listOf("1.102"), waitFor { Utils.setReadingListIds(context); MainController.getInstance().readingListIds.takeIf { it == listOf("1.102") } })
    }
}
