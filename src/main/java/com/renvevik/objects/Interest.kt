/*
 * Holds mutable fields that all have defaults, and can be serialized with both
 * kotlinx.serialization and Java serialization.
 */
package com.renvevik.objects

import kotlinx.serialization.Serializable

@Serializable
data class Interest (
    var name: String? = null,
    var type: String? = null,
    var image: String? = null,
    var contentId : String = "",
    var follow: Boolean = false

): java.io.Serializable
