/*
 * Carries an index plus URL and caption lists, both empty by default.
 */
package com.tm.objects

class ImageBitmapGallery(
    var index: Int = 0,
    var urlList: ArrayList<String?> = ArrayList<String?>(),
    var captionList: ArrayList<String?> = ArrayList<String?>()
)
