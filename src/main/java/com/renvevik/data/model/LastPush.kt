/*
 * kotlinx.serialization model of the latest push; snake_case keys map to nullable fields that
 * default to null when absent.
 */
package com.renvevik.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LastPush(
    @SerialName("last_push_article_id") val lastPushArticleId: String? = null,
    @SerialName("last_push_time")       val lastPushTime: String? = null,
    @SerialName("last_push_title")      val lastPushTitle: String? = null
)
