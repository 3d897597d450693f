/*
 * Wraps an optional Banner for both kotlinx and Java serialization.
 */
package com.tm.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class BannerObj (
    var banner: Banner? = null
): java.io.Serializable
