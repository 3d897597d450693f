/*
 * Request body with one nullable typeId field, usable by both Gson and kotlinx.serialization.
 */
package com.renvevik.data.model

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class LoginWithSmsOtpRequest(@SerializedName("typeId")
                                  val typeId: String?)
