/*
 * Top-level kotlinx.serialization shape holding the AutoCompleteResult entries under a results
 * list.
 */
package com.tm.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class AutoCompleteResultWrapper(
    val results: List<AutoCompleteResult>
)
