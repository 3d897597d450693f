/*
 * Dismiss callback for the email-sent popup, which does its work in a coroutine launched in the
 * supplied scope.
 */
package com.renvevik.ui.login

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class EmailSentPopupDismiss(private val coroutineScope: CoroutineScope,
                            private val shouldShowDialogState: MutableState<Boolean>,
                            private val okClick: () -> Unit): () -> Unit {
    override fun invoke() {
        coroutineScope.launch {
            // Hides the dialog before okClick runs, so the handler runs with the popup already
            // closed.
            shouldShowDialogState.value = false
            okClick()
        }
    }
}
