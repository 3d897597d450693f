/*
 * Forwards a registration submit event to the supplied handler callback.
 */
package com.renvevik.ui.login

import com.renvevik.viewmodel.RegisterUiEvent

suspend fun submitRegisterEvent(onRegisterUiEvent: (RegisterUiEvent) -> Unit) {
    onRegisterUiEvent(RegisterUiEvent.Submit)
}
