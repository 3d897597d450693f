/*
 * Carries three optional flags serialized by kotlinx.serialization under keys HDC, HTZ and TM.
 */
package com.renvevik.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TermsAgreement(
    @SerialName("HDC") val hdc: Boolean?=null,
    @SerialName("HTZ") val htz: Boolean?=null,
    @SerialName("TM") val tm: Boolean?=null
)
