/*
 * Holds an offer name and its date as nullable strings, serializable both by kotlinx.serialization
 * and by standard Java serialization.
 */
package com.renvevik.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class SpecialOffer(
    val specialOffer: String? = null,
    val specialOfferDate: String? = null,
) : java.io.Serializable {
    companion object {
        const val OFFER_NAME_AGENT = "AGENT"
    }
}
