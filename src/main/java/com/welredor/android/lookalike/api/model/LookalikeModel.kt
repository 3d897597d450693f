/*
 * Maps one JSON model entry to an id, a preference string read from data_preference, and weights
 * keyed by name.
 */
package com.welredor.android.lookalike.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LookalikeModel(
    val id: String,
    @Json(name = "data_preference")
    val dataPreference: String,
    val weights: Map<String, Double>
)
