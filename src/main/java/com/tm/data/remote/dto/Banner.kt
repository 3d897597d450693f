/*
 * Holds an optional url, null when absent; also java.io.Serializable for Java object
 * serialization.
 */
package com.tm.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class Banner(
    var url: String? = null
) : java.io.Serializable
