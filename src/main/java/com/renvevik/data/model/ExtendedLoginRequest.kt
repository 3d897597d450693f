/*
 * Holds a login request's credentials, site, terms flag and extra identifiers as nullable strings
 * for JSON encoding.
 */
package com.renvevik.data.model

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * Gson uses the SerializedName keys and kotlinx.serialization uses the property names, which match
 * here, so both give the same JSON keys.
 */
@Serializable
data class ExtendedLoginRequest(
    @SerializedName("additionalInfo")
    val additionalInfo: String?,
    @SerializedName("password")
    val password: String?,
    @SerializedName("termsChk")
    val termsChk: String?,
    @SerializedName("site")
    val site: String?,
    @SerializedName("userName")
    val userName: String?,
    @SerializedName("anonymousId")
    val anonymousId: String?,
    @SerializedName("responseType")
    val responseType: String?
)
