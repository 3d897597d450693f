/*
 * Feeds each password validity value from the view model into toggleError, along with the password
 * layout, input and message.
 */
package com.renvevik.fragments

import com.obradex.R
import kotlinx.coroutines.flow.collectLatest

suspend fun watchPasswordErrors(fragment: AgentRegisterFragment) {
    // collectLatest cancels an unfinished block when a newer value arrives.
    fragment.viewModel.isPasswordValid.collectLatest { isValid: Boolean ->
        fragment.toggleError(
            fragment.binding.layoutPassword,
            fragment.binding.inputPassword,
            R.string.password_error_message,
            isValid
        )
    }
}
