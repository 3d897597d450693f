/*
 * Shows the short "alert cancelled" snackbar. show suspends until the snackbar is dismissed, so
 * callers launch it in a coroutine scope.
 */
package com.tm.fragments.main

import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHostState
import com.evmevex.R

class ReadingListItemSnackbarJob(
    private val snackBarHostState: SnackbarHostState,
    private val fragment: ReadingListFragment,
) {
    suspend fun show() {
        snackBarHostState.showSnackbar(
            message = fragment.getString(R.string.reading_list_alert_cancelled),
            duration = SnackbarDuration.Short,
        )
    }
}
