/*
 * Holds an optional title and date text, serializable by both kotlinx.serialization and Java
 * serialization.
 */
package com.renvevik.objects

import kotlinx.serialization.Serializable

@Serializable
class Counter(
    var title: String? = null,
    var date: String? = null
) : java.io.Serializable
