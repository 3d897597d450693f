/*
 * Models user-id data as a kotlinx.serialization class holding subscription, product, offer and
 * abuse-related fields.
 */
package com.tm.data.remote.dto

import com.renvevik.data.remote.dto.Abuse
import com.renvevik.data.remote.dto.Product
import com.renvevik.data.remote.dto.Resubscribe
import kotlinx.serialization.Serializable

/**
 * Every property is nullable and defaults to null, so a key missing from the input decodes as null
 * instead of raising a missing-field error.
 */
@Serializable
data class UserIdInfo(
    val abuse: Abuse?=null,
    val antiAbuseToken: String?=null,
    val inactiveSubscription: InactiveSubscription?=null,
    val miniRegStatus: Boolean?=null,
    val products: List<Product>?=null,
    val resubscribe: Resubscribe?=null,
    val specialOffers: List<SpecialOffer>?=null,
    val ticket: String?=null,
    val timestamp: Long?=null,
    val userMail: String?=null
)
