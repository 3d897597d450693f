/*
 * Settings read through kotlinx.serialization that are also java.io.Serializable; the "bi_data"
 * key maps to biData through JsonAsStringSerializer.
 */
package com.renvevik.objects

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LiveBlogBlockSettings (
        val liveBlogBlockOn: String? = null,
        val BlockFromEntrence: String? = null,
        @SerialName("bi_data")
        @Serializable(with = JsonAsStringSerializer::class)
        var biData: BiData? = null): java.io.Serializable
