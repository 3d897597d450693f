/*
 * Holds the list of autocomplete results decoded from a JSON response.
 */
package com.renvevik.data.remote

import kotlinx.serialization.Serializable

@Serializable
data class AutoCompleteResultWrapper(
    val results: List<AutoCompleteResult>
)
