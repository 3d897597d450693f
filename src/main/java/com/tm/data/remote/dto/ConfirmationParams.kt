/*
 * Carries an optional email and phone, both null when not supplied.
 */
package com.tm.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class ConfirmationParams(val email: String? = null, val phone: String? = null)
