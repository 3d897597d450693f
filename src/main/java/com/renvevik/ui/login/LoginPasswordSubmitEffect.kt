/*
 * Sends the Submit password-login event to the given callback and then hides the software
 * keyboard, running as a suspend function that ignores its coroutine scope.
 */
package com.renvevik.ui.login

import androidx.compose.ui.platform.SoftwareKeyboardController
import com.renvevik.viewmodel.LoginPasswordUiEvent
import kotlinx.coroutines.CoroutineScope

internal class LoginPasswordSubmitEffect(
    val onLoginPasswordEvent: Function1<LoginPasswordUiEvent, Unit>,
    val keyboardController: SoftwareKeyboardController?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        this.onLoginPasswordEvent.invoke(LoginPasswordUiEvent.Submit)
        // Skipped when no controller was supplied.
        this.keyboardController?.hide()
    }

}
