/*
 * Pairs a view model with one register event and forwards the event to the view model's handler
 * when invoked from a coroutine.
 */
package com.renvevik.ui.login

import com.renvevik.viewmodel.LoginViewModel
import com.renvevik.viewmodel.RegisterUiEvent

class RegisterEventLaunch(
    private val loginViewModel: LoginViewModel,
    private val event: RegisterUiEvent,
) {
    suspend operator fun invoke() {
        loginViewModel.onEvent(event)
    }
}
