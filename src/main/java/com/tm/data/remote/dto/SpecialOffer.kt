/*
 * Serializable pair of nullable offer strings, with a constant holding the agent offer name.
 */
package com.tm.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class SpecialOffer(
    val specialOffer: String? = null,
    val specialOfferDate: String? = null
) {
    companion object {
        const val OFFER_NAME_AGENT = "AGENT"
    }
}
