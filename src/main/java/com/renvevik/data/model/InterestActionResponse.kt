/*
 * Gson-mapped reply to an interest action, holding general, author and user interest lists plus
 * site, status and two boolean flags.
 */
package com.renvevik.data.model

import com.google.gson.annotations.SerializedName
import com.renvevik.objects.Interest

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor and Gson leaves absent keys
 * at empty lists, false or empty strings.
 */
data class InterestActionResponse(
	@field:SerializedName("generalInterests")
	val generalInterests: ArrayList<Interest> = arrayListOf(),
	@field:SerializedName("authorInterests")
	val authorInterests: ArrayList<Interest> = arrayListOf(),
	@field:SerializedName("userInterests")
	val userInterests: ArrayList<Interest> = arrayListOf(),
	@field:SerializedName("showType127")
	val showType127: Boolean = false,
	@field:SerializedName("site")
	var site: String = "",
	@field:SerializedName("status")
	var status: String = "",
	@field:SerializedName("exist")
	val exist: Boolean = false,
)
