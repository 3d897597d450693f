/*
 * Maps a list index to the content type of the item at that index.
 */
package com.tm.ui

class SearchBoxItemsContentType(
    private val contentType: (Any) -> Any,
    private val items: List<Any>
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any {
        return contentType.invoke(items.get(index))
    }
}
