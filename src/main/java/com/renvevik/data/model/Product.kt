/*
 * Gson model holding one nullable product number, read from the JSON key prodNum.
 */
package com.renvevik.data.model

import com.google.gson.annotations.SerializedName

data class Product (
	@SerializedName("prodNum"	 ) val prodNum	 : Int?
)
