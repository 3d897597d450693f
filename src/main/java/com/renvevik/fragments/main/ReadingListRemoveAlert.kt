/*
 * Shows a short snackbar confirming removal. It suspends while showSnackbar runs, so callers need
 * a coroutine, and its SnackbarResult is ignored.
 */
package com.renvevik.fragments.main

import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHostState

import com.obradex.R

internal suspend fun ReadingListFragment.showRemoveAlert(snackBarHostState: SnackbarHostState) {
    snackBarHostState.showSnackbar(
        message = getString(R.string.reading_list_remove_alert_text),
        duration = SnackbarDuration.Short,
    )
}
