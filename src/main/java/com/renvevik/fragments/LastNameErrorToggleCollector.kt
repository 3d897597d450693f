/*
 * Reuses the shared name error message for the last-name layout and input.
 */
package com.renvevik.fragments

import com.obradex.R

internal suspend fun AgentRegisterFragment.toggleLastNameError(isValid: Boolean) {
    binding.apply {
        toggleError(layoutLastName, inputLastName, R.string.name_error_message, isValid)
    }
}
