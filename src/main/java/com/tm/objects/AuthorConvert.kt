/*
 * Author record, serializable by kotlinx.serialization and Java; each field nullable, defaulting
 * null.
 */
package com.tm.objects

import kotlinx.serialization.Serializable

@Serializable
class AuthorConvert(
    val name: String? = null,
    val polopolyId: String? = null,
    val contentId : String? = null

) : java.io.Serializable
