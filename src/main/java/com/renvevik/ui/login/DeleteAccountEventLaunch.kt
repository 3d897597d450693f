/*
 * Holds a view model and one delete-account event so the event can be delivered later from a
 * coroutine.
 */
package com.renvevik.ui.login

import com.renvevik.viewmodel.DeleteAccountUiEvent
import com.renvevik.viewmodel.LoginViewModel

class DeleteAccountEventLaunch(
    private val loginViewModel: LoginViewModel,
    private val event: DeleteAccountUiEvent
) {
    suspend operator fun invoke() {
        loginViewModel.onEvent(event)
    }
}
