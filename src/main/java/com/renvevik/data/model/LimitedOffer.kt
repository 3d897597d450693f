/*
 * Gson model of a limited offer whose four fields are all nullable, so absent or null JSON keys
 * stay null.
 */
package com.renvevik.data.model

import com.google.gson.annotations.SerializedName

data class LimitedOffer(
	@field:SerializedName("limitedOffer")
	val limitedOffer: String?,
	@field:SerializedName("platform")
	val platform: String?,
	@field:SerializedName("prodNum")
	val prodNum: Int?,
	@field:SerializedName("productName")
	val productName: String?,
)
