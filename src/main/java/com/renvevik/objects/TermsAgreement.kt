/*
 * Three nullable agreement flags, serialized by kotlinx.serialization under the keys HDC, HTZ and
 * TM, each defaulting to null.
 */
package com.renvevik.objects

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TermsAgreement(
    @SerialName("HDC") val hdc: Boolean? = null,
    @SerialName("HTZ") val htz: Boolean? = null,
    @SerialName("TM") val tm: Boolean? = null
)
