package com.renvevik.ui

/**
 * Gives every item a null content type, so the list treats all items as one type.
 */
object NavigationListContentType: (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
