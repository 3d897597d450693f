/*
 * Serializable phone-confirmation request whose parameter objects are optional and default to
 * null.
 */
package com.tm.data.remote.dto

import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

@Serializable
data class PhoneConfirmationRequest(
    val confirmationParams: ConfirmationParams? = null,
    @Required
    val confirmationType: String? = "HTZ_PHONE_VALIDATION",
    val templateParams: TemplateParams? = null
)
