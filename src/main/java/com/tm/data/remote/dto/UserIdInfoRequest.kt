/*
 * Serializable request carrying a user ID; the other two fields fall back to defaults when not
 * given.
 */
package com.tm.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class UserIdInfoRequest(
    val site: String = "10",
    val userId: String,
    val ticket: String = DEFAULT_TICKET
) {
    companion object {
        const val DEFAULT_TICKET = "YOUR_TICKET"
    }
}
