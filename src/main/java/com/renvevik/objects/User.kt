/*
 * Holds a user's names, tokens, subscription state, products and offers in one object that can be
 * encoded with kotlinx.serialization or Java object streams.
 */
package com.renvevik.objects

import com.renvevik.data.remote.dto.SpecialOffer
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so decoding input that lacks a key leaves that field null
 * instead of failing. Java serialization additionally needs each non-null nested value to be
 * serializable.
 */
@Serializable
class User(
    val firstName: String? = null,
    val lastName: String? = null,
    val ticket: String? = null,
    val userMail: String? = null,
    val antiAbuseToken: String? = null,
    val userId: String? = null,
    val abuse: Abuse? = null,
    val resubscribe: Resubscribe? = null,
    val inactiveSubscription: InactiveSubscription? = null,
    val products: ArrayList<Product>? = null,
    val CampaignID: String? = null,
    val specialOffers: List<SpecialOffer>? = null,
    val limitedOffers: List<LimitedOffer>? = null,
    val userType: String? = null,
    val cookies: List<String>? = null,
    val isAdviser: Boolean? = null
) : java.io.Serializable
