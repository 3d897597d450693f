/*
 * Carries a nullable parameter string, URL, user mobile and user name, mapped by Gson keys
 * matching the property names.
 */
package com.renvevik.data.model

import com.google.gson.annotations.SerializedName

data class TemplateParams(
    @SerializedName("paramsString")
    val paramsString: String?,
    @SerializedName("url")
    val url: String?,
    @SerializedName("userMobile")
    val userMobile: String?,
    @SerializedName("userName")
    val userName: String?
)
