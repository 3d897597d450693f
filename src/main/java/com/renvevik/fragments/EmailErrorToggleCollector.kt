/*
 * Forwards the email validity flag and the email error message to toggleError.
 */
package com.renvevik.fragments

import com.obradex.R

internal suspend fun AgentRegisterFragment.toggleEmailError(isValid: Boolean) {
    binding.apply {
        toggleError(layoutEmail, inputEmail, R.string.email_error_message, isValid)
    }
}
