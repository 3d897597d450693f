package com.tm.objects

import com.tm.util.StringUtil
import java.io.Serializable

/**
 * An image of a gallery; index is its place in the gallery, -1 when the feed gives none.
 */
data class Image(
    var index: Int = -1,
    var altText: String? = null,
    var caption: String? = null,
    var credit: String? = null,
    var path: String? = null
) : Serializable {

    /**
     * The decoded caption first, then the credit, so the caption can be bolded by its length.
     */
    val captionAndCredit: String
        get() = StringUtil.htmlDecode(caption) + " " + StringUtil.htmlDecode(credit)
}
