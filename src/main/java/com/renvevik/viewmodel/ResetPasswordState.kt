/*
 * Immutable reset-password screen state, idle by default, with separate nullable error texts for
 * the login and abuse paths.
 */
package com.renvevik.viewmodel

import com.renvevik.util.UiText

data class ResetPasswordState(
    val isLoading: Boolean = false,
    val errorMessageLogin: UiText? = null,
    val errorMessageAbuse: UiText? = null,
    val isResetPasswordSuccess: Boolean = false,
    val email: String = ""
)
