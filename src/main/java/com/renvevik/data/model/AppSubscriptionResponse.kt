/*
 * Subscription reply parsed by Gson; responseMessageDetails is typed Any, so its contents arrive
 * as generic maps, lists or primitives.
 */
package com.renvevik.data.model

import com.google.gson.annotations.SerializedName

data class AppSubscriptionResponse(

	@field:SerializedName("msg")
	val msg: String,

	@field:SerializedName("responseMessageDetails")
	val responseMessageDetails: Any,

	@field:SerializedName("success")
	val success: Boolean
)
