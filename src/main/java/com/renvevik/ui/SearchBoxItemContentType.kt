/*
 * Turns a per-item content-type function into one that takes an index, applying it to
 * items[index].
 */
package com.renvevik.ui

class SearchBoxItemContentType(
    private val contentType: Function1<Any?, Any?>,
    private val items: List<Any?>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
