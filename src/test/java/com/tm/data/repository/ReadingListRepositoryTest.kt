package com.tm.data.repository

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.renvevik.StandInRule
import com.renvevik.controller.Preferences
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The older reading list: saving and removing reach the site (the stand-in), its list answers what was saved, and a request with no user reads as failure. */
@RunWith(RobolectricTestRunner::class)
class ReadingListRepositoryTest {
    @get:Rule
    val standIn = StandInRule()

    @Test
    fun addAndRemoveReachTheReadingList() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        // Stores the user the calls below act for; its userId matches the "1001" passed to them.
        Preferences.getInstance().setJSONValuesNew(JSONObject("""{"userMail": "reader@mail.example", "userId": "1001", "firstName": "Dana",
            "lastName": "Levi", "ticket": "t-1001", "maskedPhone": "", "antiAbuseToken": "aat-1"}"""))
        val repository = ReadingListRepository()
        runBlocking {
            assertTrue(repository.addArticle(context, "1001", "1.101"))
            assertTrue(repository.addArticle(context, "1001", "1.102"))
            assertTrue(repository.removeArticle(context, "1001", "1.101"))
            // With an empty user id the removal reports failure, and 1.102 stays saved.
            assertFalse(repository.removeArticle(context, "", "1.102"))
            // Of the two saved articles only 1.102 is left, so the list holds a single title.
            assertEquals(listOf("A new rail line opens in the north"), repository.getArticles(context)?.map { it.title })
        }
    }
}
