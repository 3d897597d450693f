/*
 * Adapts a back-button callback into a Function0 usable as a click handler.
 */
package com.renvevik.fragments.main

internal class ReadingListHeaderBackClick(
    private val backButtonClick: () -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        backButtonClick()
    }
}
