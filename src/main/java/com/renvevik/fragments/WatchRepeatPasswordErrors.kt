/*
 * Feeds each repeat-password validity value from the view model into toggleError, along with the
 * matching layout, input and message.
 */
package com.renvevik.fragments

import com.obradex.R
import kotlinx.coroutines.flow.collectLatest

/**
 * Each value reads fragment.binding, so the binding must stay usable while this runs.
 */
suspend fun watchRepeatPasswordErrors(fragment: AgentRegisterFragment) {
    fragment.viewModel.isRepeatPasswordValid.collectLatest { isValid: Boolean ->
        fragment.toggleError(
            fragment.binding.layoutRepeatPassword,
            fragment.binding.inputRepeatPassword,
            R.string.repeat_password_error_message,
            isValid
        )
    }
}
