package com.renvevik.data.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * An article saved to the reading list that the user has not opened yet; one row per article,
 * with the time it was added in milliseconds.
 */
@Entity(tableName = "unread_notification")
data class UnreadNotification(
    @PrimaryKey
    @ColumnInfo(name = "article_id")
    val articleId: String,
    @ColumnInfo(name = "created_at")
    val createdAt: Long = System.currentTimeMillis(),
)
