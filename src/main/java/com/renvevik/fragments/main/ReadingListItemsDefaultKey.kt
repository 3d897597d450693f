/*
 * A key function that returns null for every item, whatever it receives.
 */
package com.renvevik.fragments.main

object ReadingListItemsDefaultKey : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
