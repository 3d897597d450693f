/*
 * Wraps a back-click callback in a function object that invokes it unchanged.
 */
package com.renvevik.ui

internal class SearchHeaderBackClick(private val backButtonClick: () -> Unit) : () -> Unit {
    override fun invoke() = backButtonClick()
}
