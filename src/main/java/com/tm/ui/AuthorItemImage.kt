/*
 * Returns the author item's image each time it is invoked.
 */
package com.tm.ui

import com.tm.objects.AutoCompleteItem

private class AuthorItemImage(
    private val item: AutoCompleteItem.Author
) : Function0<String?> {
    override fun invoke(): String? {
        return item.image
    }
}
