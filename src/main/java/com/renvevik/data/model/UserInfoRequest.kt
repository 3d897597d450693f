/*
 * Mutable parameter holder; site starts as "10" and every other field starts as null.
 */
package com.renvevik.data.model

class UserInfoRequest(
    var site: String = "10",
    var userId: String? = null,
    var ticket: String? = null,
    var aat: String? = null,
    var anonymousId: String? = null
)
