/*
 * Holds three nullable acceptance flags, each read from its uppercase JSON key; a missing key
 * stays null.
 */
package com.tm.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TermsAgreement(
    @SerialName("HDC")
    val hdc: Boolean? = null,
    @SerialName("HTZ")
    val htz: Boolean? = null,
    @SerialName("TM")
    val tm: Boolean? = null
)
