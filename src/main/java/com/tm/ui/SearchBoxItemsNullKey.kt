/*
 * A key function that returns null for every item it receives.
 */
package com.tm.ui

object SearchBoxItemsNullKey : Function1<Any, Void?> {
    override fun invoke(item: Any): Void? {
        return null
    }
}
