/*
 * Maps a lazy-list index to a key by applying key to items[index].
 */
package com.tm.ui

class Type222TeaserItemKeyLambda(private val key: Function1<Any?, Any>, private val items: List<Any?>) : Function1<Int, Any> {
    override fun invoke(index: Int): Any {
        return key.invoke(items[index])
    }
}
