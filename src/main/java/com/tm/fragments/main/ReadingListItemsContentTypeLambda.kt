/*
 * Turns a content-type function over articles into one over list indices. An index outside items
 * throws.
 */
package com.tm.fragments.main

import com.tm.objects.Article

class ReadingListItemsContentTypeLambda(
    private val contentType: (Any?) -> Any?,
    private val items: List<Article>
) : Function1<Int, Any?> {

    override fun invoke(index: Int): Any? {
        return contentType.invoke(items[index])
    }
}
