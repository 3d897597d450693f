/*
 * Carries an optional banner URL that can be read from JSON or passed through Java serialization.
 */
package com.renvevik.data.remote

import kotlinx.serialization.Serializable

@Serializable
data class Banner(
    var url: String? = null
): java.io.Serializable
