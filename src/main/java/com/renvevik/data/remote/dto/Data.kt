package com.renvevik.data.remote.dto

import kotlinx.serialization.Serializable

/**
 * Uses kotlinx.serialization, not Gson, so the default null applies when isVerify is absent.
 */
@Serializable
data class Data(
    val isVerify: Boolean?= null
)
