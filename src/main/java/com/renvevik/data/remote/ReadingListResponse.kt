/*
 * Wraps the top-level list of entries, which decodes as null when absent.
 */
package com.renvevik.data.remote

import kotlinx.serialization.Serializable

@Serializable
data class ReadingListResponse(
    val main: List<ReadingListMain>? = null
)
