package com.renvevik.objects

import java.io.Serializable

/**
 * One gallery image as JSONParserUtil reads it; index is -1 when the feed's index is not a number.
 */
class Image : Serializable {
    var index: Int = -1
    var altText: String? = null
    var caption: String? = null
    var credit: String? = null
    var path: String? = null

    /**
     * The caption first and the credit after it, so a caller can bold the caption's length.
     */
    val captionAndCredit: String
        get() = listOfNotNull(caption, credit).filter { it.isNotEmpty() }.joinToString(" ")
}
