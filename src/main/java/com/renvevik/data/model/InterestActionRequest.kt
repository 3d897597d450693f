/*
 * Gson request body naming an action and interest id; the unannotated isAuthor serializes under
 * its own field name.
 */
package com.renvevik.data.model

import com.google.gson.annotations.SerializedName

data class InterestActionRequest(
	@field:SerializedName("action")
	var action: String = "",
	@field:SerializedName("interestId")
	var interestId: String = "",
	var isAuthor: Boolean = false,
)
