/*
 * Declares a serializable holder for an authorized user's account, subscription, product and offer
 * data, with every field nullable.
 */
package com.renvevik.data.remote.dto

import kotlinx.serialization.Serializable

/**
 * With a null default on each property, decoding input that omits any of these keys still succeeds
 * and leaves that property null.
 */
@Serializable
data class AuthorizedUser(
    val abuse: Abuse? = null,
    val antiAbuseToken: String? = null,
    val firstName: String? = null,
    val inactiveSubscription: InactiveSubscription? = null,
    val isAdviser: Boolean? = null,
    val lastName: String? = null,
    val products: List<Product>? = null,
    val resubscribe: Resubscribe? = null,
    val specialOffers: List<SpecialOffer>? = null,
    val ticket: String? = null,
    val userId: Long? = null,
    val userMail: String? = null,
    val limitedOffers: List<LimitedOffer>? = null
)
