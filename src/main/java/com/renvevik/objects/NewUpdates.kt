/*
 * Holds an update's url and title, serializable both ways.
 */
package com.renvevik.objects

import kotlinx.serialization.Serializable

@Serializable
class NewUpdates(
    var url: String? = null,
    var title: String? = null
) : java.io.Serializable
