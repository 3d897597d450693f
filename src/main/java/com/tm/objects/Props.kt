/*
 * Carries an item's display properties and supports both kotlinx and Java serialization.
 */
package com.tm.objects

import kotlinx.serialization.Serializable

@Serializable
class Props : java.io.Serializable {
    var type: String? = null
    var description: String? = null//описание
    var imageBg: String? = null//фон (Изображение)
    var imageUrl: String? = null
    var totalWordCount: Int? = 0
}
