/*
 * Maps a list index to a key by applying key to items[index].
 */
package com.renvevik.ui

class SearchBoxItemKey(
    private val key: Function1<Any?, Any>,
    private val items: List<Any?>,
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
