/*
 * Holds template parameters for kotlinx serialization; email maps to the JSON key "userName", and
 * a missing url takes its default.
 */
package com.tm.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TemplateParams(
    val paramsString: String?=null,
    val url: String?="https://login.publisher.example",
    val userMobile: String?=null,
    @SerialName("userName")
    val email : String ?=null
)
