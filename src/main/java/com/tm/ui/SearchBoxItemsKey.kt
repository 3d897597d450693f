/*
 * Maps a list index to the key computed for the item there.
 */
package com.tm.ui

class SearchBoxItemsKey(
    private val key: (Any) -> Any,
    private val items: List<Any>
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any {
        return key.invoke(items.get(index))
    }
}
