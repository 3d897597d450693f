/*
 * Wraps the notification DAO so callers can insert, read, update and delete unread notification
 * records without reaching the database directly. Each suspend method forwards a single call to
 * the DAO, either by article id or with a list of UnreadNotification rows.
 */
package com.tm.data.repository

import android.content.Context
import com.renvevik.data.room.AppDatabase
import com.renvevik.data.room.dao.NotificationDao
import com.renvevik.data.room.entity.UnreadNotification
import kotlinx.coroutines.flow.Flow

class NotificationRepository(context: Context) {

    /**
     * Resolved once at construction from the database returned by AppDatabase.getDatabase; every
     * method below uses this one DAO.
     */
    private val notificationDao: NotificationDao = AppDatabase.getDatabase(context).notificationDao()
    suspend fun insert(articleId : String)= notificationDao.insert(articleId)

    suspend fun getAll()=notificationDao.getAll()

    suspend fun update(unreadNotifications: List<UnreadNotification>)=notificationDao.update(unreadNotifications)

    suspend fun getExpiredNotifications()=notificationDao.getExpiredNotifications()
    suspend fun delete(articleId : String)=notificationDao.delete(articleId)

    suspend fun delete(unreadNotifications : List<UnreadNotification>)=notificationDao.delete(unreadNotifications)

    suspend fun deleteAll()=notificationDao.deleteAll()

    /**
     * Not a suspend call: callers collect this Flow to read the count.
     */
    val unreadNotificationCount: Flow<Int> =
        notificationDao.getCountNotifications()

}
