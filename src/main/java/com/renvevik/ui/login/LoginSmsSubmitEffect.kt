/*
 * Passes LoginSmsUiEvent.Submit to the SMS-login callback, then hides the software keyboard when a
 * controller is present; the coroutine scope argument goes unused.
 */
package com.renvevik.ui.login

import androidx.compose.ui.platform.SoftwareKeyboardController
import com.renvevik.viewmodel.LoginSmsUiEvent
import kotlinx.coroutines.CoroutineScope

internal class LoginSmsSubmitEffect(
    val onLoginSmsUiEvent: Function1<LoginSmsUiEvent, Unit>,
    val keyboardController: SoftwareKeyboardController?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        this.onLoginSmsUiEvent.invoke(LoginSmsUiEvent.Submit)
        this.keyboardController?.hide()
    }

}
