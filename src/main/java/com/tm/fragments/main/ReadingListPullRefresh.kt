/*
 * Starts a server reading-list update and passes ReadingListRefreshDone as the callback that
 * resets both refresh flags.
 */
package com.tm.fragments.main

internal suspend fun ReadingListFragment.pullRefresh(
    isRefreshing: androidx.compose.runtime.MutableState<kotlin.Boolean>
) {
    updateReadingListFromServer(false, ReadingListRefreshDone(this, isRefreshing))
}
