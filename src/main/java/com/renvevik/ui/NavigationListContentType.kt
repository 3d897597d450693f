package com.renvevik.ui

import com.renvevik.objects.NavigationItem

// Lambda for content type: applies the content type selector to the item at the given index
@Suppress("PrivatePropertyName")
internal class NavigationListContentType(
    /**
     * Gives every item a null content type by default, so the list treats all items as one type.
     */
    private val contentType: (NavigationItem) -> Any? = { null },
    private val items: List<NavigationItem>
) : (Int) -> Any? {
    /**
     * Index must be within items, else it throws. A null result from the selector means no content
     * type for that item.
     */
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
