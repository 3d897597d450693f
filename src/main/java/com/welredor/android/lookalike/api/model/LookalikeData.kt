/*
 * Holds a JSON payload's list of models, parsed by a generated Moshi adapter.
 */
package com.welredor.android.lookalike.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LookalikeData(
    val models: List<LookalikeModel>
)
