/*
 * Holds a subscription purchase to send as JSON, pairing the store receipt and order with device,
 * push token and account identifiers.
 */
package com.renvevik.data.model

import com.google.gson.annotations.SerializedName

/**
 * Only orderId and productName may be null; by default Gson leaves null fields out of the JSON it
 * writes.
 */
data class AppSubscriptionRequest(

    @field:SerializedName("deviceId")
    val deviceId: String,

    @field:SerializedName("orderId")
    val orderId: String?,

    @field:SerializedName("packageName")
    val packageName: String,

    @field:SerializedName("platform")
    val platform: String,

    @field:SerializedName("productId")
    val productId: Int,

    @field:SerializedName("productName")
    val productName: String?,

    @field:SerializedName("pushToken")
    val pushToken: String,

    @field:SerializedName("receipt")
    val receipt: String,

    @field:SerializedName("ssoId")
    val ssoId: String,

    @field:SerializedName("ticketId")
    val ticketId: String
)
