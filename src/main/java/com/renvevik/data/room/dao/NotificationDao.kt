package com.renvevik.data.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Query
import androidx.room.Update
import com.renvevik.data.room.entity.UnreadNotification
import kotlinx.coroutines.flow.Flow

@Dao
interface NotificationDao {

    /**
     * An article already stored keeps its first time; a null id breaks the NOT NULL key and is
     * ignored.
     */
    @Query("INSERT OR IGNORE INTO unread_notification (article_id, created_at) VALUES (:articleId, strftime('%s', 'now') * 1000)")
    suspend fun insert(articleId: String?)

    @Query("SELECT * FROM unread_notification ORDER BY created_at")
    suspend fun getAll(): List<UnreadNotification>

    @Update
    suspend fun update(unreadNotifications: List<UnreadNotification>)

    /**
     * Entries added more than seven days ago.
     */
    @Query("SELECT * FROM unread_notification WHERE created_at < strftime('%s', 'now') * 1000 - 7 * 24 * 60 * 60 * 1000")
    suspend fun getExpiredNotifications(): List<UnreadNotification>

    @Query("DELETE FROM unread_notification WHERE article_id = :articleId")
    suspend fun delete(articleId: String?)

    @Delete
    suspend fun delete(unreadNotifications: List<UnreadNotification>)

    @Query("DELETE FROM unread_notification")
    suspend fun deleteAll()

    @Query("SELECT COUNT(*) FROM unread_notification")
    fun getCountNotifications(): Flow<Int>
}
