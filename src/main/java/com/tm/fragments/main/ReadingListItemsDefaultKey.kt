/*
 * A key function that returns null for every item it is given.
 */
package com.tm.fragments.main

object ReadingListItemsDefaultKey : Function1<Any?, Any?> {

    override fun invoke(item: Any?): Any? {
        return null
    }
}
