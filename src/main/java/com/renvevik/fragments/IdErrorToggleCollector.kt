/*
 * Routes the ID field's validity flag and its error message into toggleError.
 */
package com.renvevik.fragments

import com.obradex.R

internal suspend fun AgentRegisterFragment.toggleIdError(isValid: Boolean) {
    binding.apply {
        toggleError(layoutId, inputId, R.string.id_error_message, isValid)
    }
}
