/*
 * Nullable link fields, including a dark-mode image variant, that Java serialization can carry.
 */
package com.tm.objects

import java.io.Serializable

data class Link(
    var name: String? = null,
    var type: String? = null,
    var id: String? = null,
    var path: String? = null,
    var image: String? = null,
    var darkModeImage: String? = null
) : Serializable
