/*
 * Passes the first-name layout, input and name error message, plus the flag, to toggleError.
 */
package com.renvevik.fragments

import com.obradex.R

internal suspend fun AgentRegisterFragment.toggleFirstNameError(isValid: Boolean) {
    binding.apply {
        toggleError(layoutFirstName, inputFirstName, R.string.name_error_message, isValid)
    }
}
