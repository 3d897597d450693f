package com.renvevik.data

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.renvevik.data.repository.NotificationRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The Room notification store: an article added to the reading list is kept once as unread, until it is removed. */
@RunWith(RobolectricTestRunner::class)
class NotificationStoreTest {
    private val repository = NotificationRepository(ApplicationProvider.getApplicationContext<Application>())

    @Test
    fun unreadArticlesAreStoredOnceAndRemoved() = runBlocking {
        repository.insert("1.100")
        // A duplicate id and a null id are inserted. The list keeps each id once, in insertion
        // order, with no null entry.
        repository.insert("1.100")
        repository.insert(null)
        repository.insert("1.200")
        assertEquals(listOf("1.100", "1.200"), repository.getAll().map { it.articleId })
        // Freshly inserted entries are not expired.
        assertEquals(emptyList<Any>(), repository.getExpiredNotifications())

        // Only the named id is removed.
        repository.delete("1.100")
        assertEquals(listOf("1.200"), repository.getAll().map { it.articleId })
    }
}
