/*
 * Registration request in which site, responseType, termsChk and restEntryType are vals fixed by
 * their defaults, while the user details are nullable vars that can be assigned after
 * construction.
 */
package com.renvevik.data.model

class RegisterRequest (
    val site: String = "10",
    var userName: String? = null,
    var password: String? = null,
    var firstName: String? = null,
    var lastName: String? = null,
    var mobilePrefix: String? = null,
    var mobileNumber: String? = null,
    var anonymousId: String? = null,
    val responseType: String = "APP",
    val termsChk: String = "on",
    val restEntryType: String = "ANDROID_REG",
)
