/*
 * Feeds each phone validity value from the view model into toggleError, along with the phone
 * layout, input and message.
 */
package com.renvevik.fragments

import com.obradex.R
import kotlinx.coroutines.flow.collectLatest

suspend fun watchPhoneErrors(fragment: AgentRegisterFragment) {
    // Values go to toggleError unfiltered; nothing here drops repeated values.
    fragment.viewModel.isPhoneValid.collectLatest { isValid: Boolean ->
        fragment.toggleError(
                fragment.binding.layoutPhone,
                fragment.binding.inputPhone,
                R.string.phone_error_message,
                isValid
        )
    }
}
