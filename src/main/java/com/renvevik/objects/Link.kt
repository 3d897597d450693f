/*
 * Holds one link's nullable, mutable name, type, id, path, badge and two images, one for dark
 * mode; it is java.io.Serializable.
 */
package com.renvevik.objects

import java.io.Serializable

data class Link (var name: String? = null,
                 var type: String? = null,
                 var id: String? = null,
                 var path: String? = null,
                 var image: String? = null,
                 var darkModeImage: String? = null,
                 var badge: String? = null): Serializable
