/*
 * Holds the fields of an account-deletion request plus its headers; site defaults to "10".
 */
package com.renvevik.data.repository

data class DeleteAccountObject(
    val site: String = "10",
    val userType: String,
    val fullName: String,
    val email: String,
    val ssoId: String,
    val requestDescription: String,
    val headers: Map<String, String>
)
