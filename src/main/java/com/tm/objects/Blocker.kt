/*
 * Read-only title, text and button text, starting null; no constructor sets them.
 */
package com.tm.objects

import kotlinx.serialization.Serializable

@Serializable
class Blocker : java.io.Serializable {
    val buttonText: String? = null
    val text: String? = null
    val title: String? = null
}
