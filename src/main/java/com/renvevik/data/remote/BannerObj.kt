/*
 * Wraps an optional Banner for JSON decoding and Java serialization.
 */
package com.renvevik.data.remote

import kotlinx.serialization.Serializable

@Serializable
data class BannerObj(
    var banner: Banner? = null
): java.io.Serializable
