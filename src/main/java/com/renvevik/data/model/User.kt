/*
 * Holds a user's account record as Gson parses it from JSON, including abuse and subscription
 * state, offers, products and contact details.
 */
package com.renvevik.data.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so consumers must null-check each field; the SerializedName keys,
 * not the Kotlin property names, set the JSON mapping, so properties can be renamed without
 * changing it.
 */
data class User(
    @SerializedName("abuse") val abuse: Abuse?,
    @SerializedName("antiAbuseToken") val antiAbuseToken: String?,
    @SerializedName("cookies") val cookies: List<String>?,
    @SerializedName("firstName") val firstName: String?,
    @SerializedName("inactiveSubscription") val inactiveSubscription: InactiveSubscription?,
    @SerializedName("isAdviser") val isAdviser: Boolean?,
    @SerializedName("lastName") val lastName: String?,
    @SerializedName("limitedOffers") val limitedOffers: List<LimitedOffer>?,
    @SerializedName("products") val products: List<Product>?,
    @SerializedName("resubscribe") val resubscribe: Resubscribe?,
    @SerializedName("specialOffers") val specialOffers: List<SpecialOffer>?,
    @SerializedName("ticket") val ticket: String?,
    @SerializedName("userId") val userId: Long?,
    @SerializedName("userMail") val userMail: String?,
    @SerializedName("userType") val userType: String?
)
