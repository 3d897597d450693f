/*
 * Holds the fields of a user registration for Gson serialization. Each SerializedName key matches
 * its property name, so renaming a property leaves the JSON key unchanged.
 */
package com.renvevik.data.model

import com.google.gson.annotations.SerializedName

/**
 * Every field is a non-null String, termsChk included, so callers must supply text for each one,
 * even flag-like fields.
 */
data class RegisterUserRequest(
    @SerializedName("firstName")
    val firstName: String,
    @SerializedName("lastName")
    val lastName: String,
    @SerializedName("password")
    val password: String,
    @SerializedName("site")
    val site: String,
    @SerializedName("termsChk")
    val termsChk: String,
    @SerializedName("userName")
    val userName: String,
    @SerializedName("mobilePrefix")
    val mobilePrefix: String,
    @SerializedName("mobileNumber")
    val mobileNumber: String,
    @SerializedName("responseType")
    val responseType: String,
    @SerializedName("restEntryType")
    val restEntryType: String,
)
