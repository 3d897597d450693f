/*
 * Holds an author name and two ids, each defaulting to null, for kotlinx and Java serialization.
 */
package com.renvevik.objects

import kotlinx.serialization.Serializable

@Serializable
class AuthorConvert (val name: String? = null, val polopolyId: String? = null, val contentId: String? = null): java.io.Serializable
