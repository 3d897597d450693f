/*
 * Wraps the back-button callback as a function object that forwards each call.
 */
package com.tm.fragments.main

class ReadingListHeaderBackClick(
    private val backButtonClick: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        backButtonClick()
    }
}
