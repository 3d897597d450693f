/*
 * Serializable body holding one typeId string, encoded by kotlinx.serialization.
 */
package com.tm.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class SmsRequest(
    val typeId: String
)
