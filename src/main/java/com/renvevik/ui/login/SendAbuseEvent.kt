/*
 * Suspending wrapper that hands an abuse UI event straight to the login view model.
 */
package com.renvevik.ui.login

import com.renvevik.viewmodel.AbuseUiEvent
import com.renvevik.viewmodel.LoginViewModel

/**
 * AbuseUiEvent を LoginViewModel に送る。
 */
internal suspend fun sendAbuseEvent(loginViewModel: LoginViewModel, event: AbuseUiEvent) {
    loginViewModel.onEvent(event)
}
