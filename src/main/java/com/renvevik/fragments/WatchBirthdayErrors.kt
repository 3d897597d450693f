/*
 * Feeds each birthday validity value from the view model into toggleError, along with the birthday
 * layout, input and message.
 */
package com.renvevik.fragments

import com.obradex.R
import kotlinx.coroutines.flow.collectLatest

suspend fun watchBirthdayErrors(fragment: AgentRegisterFragment) {
    // collectLatest suspends until the flow ends or this coroutine is cancelled.
    fragment.viewModel.isBirthdayValid.collectLatest { isValid: Boolean ->
        fragment.toggleError(
            fragment.binding.layoutBirthday,
            fragment.binding.inputBirthday,
            R.string.birthday_error_message,
            isValid
        )
    }
}
