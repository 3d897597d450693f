package com.tm.data.remote.dto

import kotlinx.serialization.Serializable

/**
 * The agent's details sent again to update a registered agent; site and terms keep the fixed
 * values of the registration request.
 */
@Serializable
data class AgentUpdateRequest(
    val anonymousId: String,
    val birthDate: String,
    val email: String,
    val firstName: String,
    val idNumber: String,
    val lastName: String,
    val password: String,
    val site: String = "10",
    val termsChk: String = "on"
)
