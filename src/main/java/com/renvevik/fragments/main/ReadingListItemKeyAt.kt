/*
 * Gives the key for the item at a list index.
 */
package com.renvevik.fragments.main

class ReadingListItemKeyAt(private val key: (Any?) -> Any?, private val items: List<Any?>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = key(items[index])
}
