/*
 * Suspending wrapper that passes a pre-login UI event unchanged to the login view model's event
 * handler.
 */
package com.renvevik.ui.login

import com.renvevik.viewmodel.LoginViewModel
import com.renvevik.viewmodel.PreLoginUiEvent

/**
 * PreLoginUiEvent を LoginViewModel に送る。
 */
internal suspend fun sendPreLoginEvent(loginViewModel: LoginViewModel, event: PreLoginUiEvent) {
    loginViewModel.onEvent(event)
}
