/*
 * Adapts the back-button callback into a Function0 that forwards every call to it unchanged.
 */
package com.tm.ui

internal class SearchHeaderBackClickLambda(
    private val backButtonClick: () -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        backButtonClick.invoke()
    }
}
