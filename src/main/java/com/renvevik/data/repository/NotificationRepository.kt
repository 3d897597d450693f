/*
 * Wraps the unread-notification Room DAO obtained from AppDatabase for the given context and
 * passes each call straight through. Every method is suspend, so callers must run them from a
 * coroutine.
 */
package com.renvevik.data.repository

import android.content.Context
import com.renvevik.data.room.AppDatabase
import com.renvevik.data.room.entity.UnreadNotification

class NotificationRepository(context: Context) {
    private val notificationDao = AppDatabase.getDatabase(context).notificationDao()

    suspend fun insert(articleId: String?) {
        notificationDao.insert(articleId)
    }

    suspend fun getAll(): List<UnreadNotification> {
        return notificationDao.getAll()
    }

    suspend fun update(unreadNotifications: List<UnreadNotification>) {
        notificationDao.update(unreadNotifications)
    }

    suspend fun getExpiredNotifications(): List<UnreadNotification> {
        return notificationDao.getExpiredNotifications()
    }

    /**
     * Removes by article id, while the overload below removes the given entity rows instead.
     */
    suspend fun delete(articleId: String?) {
        notificationDao.delete(articleId)
    }

    suspend fun delete(unreadNotifications: List<UnreadNotification>) {
        notificationDao.delete(unreadNotifications)
    }

    suspend fun deleteAll() {
        notificationDao.deleteAll()
    }
}
