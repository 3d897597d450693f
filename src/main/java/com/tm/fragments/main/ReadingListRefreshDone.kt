/*
 * Sets both the caller's isRefreshing state and the fragment's isRefreshView flag to false when
 * invoked.
 */
package com.tm.fragments.main

internal class ReadingListRefreshDone(
    private val fragment: ReadingListFragment,
    private val isRefreshing: androidx.compose.runtime.MutableState<kotlin.Boolean>
) : kotlin.Function0<kotlin.Unit> {
    override fun invoke() {
        isRefreshing.value = false
        fragment.isRefreshView.value = false
    }
}
