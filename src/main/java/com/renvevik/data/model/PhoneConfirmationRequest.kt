/*
 * Gson request for a phone confirmation that pairs a confirmation type string with confirmation
 * and template parameter objects; all three fields are nullable.
 */
package com.renvevik.data.model

import com.google.gson.annotations.SerializedName

data class PhoneConfirmationRequest(
    @SerializedName("confirmationParams")
    val confirmationParams: ConfirmationParams?,
    @SerializedName("confirmationType")
    val confirmationType: String?,
    @SerializedName("templateParams")
    val templateParams: TemplateParams?
)
