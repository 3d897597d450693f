/*
 * Holds an optional title, text and button text, serializable through both kotlinx.serialization
 * and java.io.
 */
package com.renvevik.objects

import kotlinx.serialization.Serializable

@Serializable
class Blocker : java.io.Serializable {
    val buttonText: String? = null
    val text: String? = null
    val title: String? = null
}
