package com.renvevik.ui

import com.renvevik.objects.NavigationItem

// Lambda for key: applies the key selector to the item at the given index
@Suppress("PrivatePropertyName")
internal class NavigationListKey(
    private val key: (NavigationItem) -> Any,
    private val items: List<NavigationItem>
) : (Int) -> Any {
    /**
     * Index must be within items; an out-of-range index throws. The key selector should return a
     * distinct value per item.
     */
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
