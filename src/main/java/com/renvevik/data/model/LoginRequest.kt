/*
 * Login request body in which the vals site, termsChk, additionalInfo and responseType have fixed
 * string defaults, while userName, password and anonymousId start as null.
 */
package com.renvevik.data.model

class LoginRequest(
        val site: String = "10",
        var userName: String? = null,
        var password: String? = null,
        var anonymousId: String? = null,
        val termsChk: String = "on",
        val additionalInfo: String = "true",
        val responseType: String = "1"
)
