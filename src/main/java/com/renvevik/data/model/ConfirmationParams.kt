/*
 * Nullable email and phone to confirm with; by default Gson omits whichever one is null.
 */
package com.renvevik.data.model

import com.google.gson.annotations.SerializedName

data class ConfirmationParams(

	@field:SerializedName("email")
	val email: String?,

	@field:SerializedName("phone")
	val phone: String?
)
