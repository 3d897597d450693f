/*
 * Holds an index plus URL and caption lists; init assigns the passed lists without copying, so
 * later edits by the caller show here.
 */
package com.renvevik.objects

import java.util.ArrayList

class ImageBitmapGallery(
    index: Int = 0,
    urlList: ArrayList<String> = ArrayList<String>(),
    captionList: ArrayList<String> = ArrayList<String>()
) {
    var index: Int
    var urlList: ArrayList<String>
    var captionList: ArrayList<String>

    init {
        this.index = index
        this.urlList = urlList
        this.captionList = captionList
    }
}
