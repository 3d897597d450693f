/*
 * Serializable wrapper around one nullable string; a missing value key decodes to null.
 */
package com.renvevik.data.remote

import kotlinx.serialization.Serializable

@Serializable
data class ResultValue(val value: String? = null)
