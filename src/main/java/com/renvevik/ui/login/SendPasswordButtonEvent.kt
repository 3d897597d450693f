/*
 * Suspending action that sends a password-button event with the captured email address to
 * onAbuseUiEvent and ignores the scope.
 */
package com.renvevik.ui.login

import com.renvevik.viewmodel.AbuseUiEvent
import kotlinx.coroutines.CoroutineScope

internal class SendPasswordButtonEvent(
    private val onAbuseUiEvent: (AbuseUiEvent) -> Unit,
    private val emailAddress: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(
        scope: CoroutineScope,
    ) {
        onAbuseUiEvent(AbuseUiEvent.PasswordButton(abuseEmail = emailAddress))
    }
}
