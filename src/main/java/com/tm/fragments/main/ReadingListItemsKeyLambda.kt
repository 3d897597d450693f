/*
 * Maps an index to the key computed for the article at that position. An out-of-range index
 * throws.
 */
package com.tm.fragments.main

import com.tm.objects.Article

class ReadingListItemsKeyLambda(
    private val key: (Any?) -> Any,
    private val items: List<Article>
) : Function1<Int, Any?> {

    override fun invoke(index: Int): Any {
        return key.invoke(items[index])
    }
}
