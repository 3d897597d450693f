/*
 * Accepts the form only when the email fully matches the platform pattern and the password is long
 * enough.
 */
package com.renvevik.viewmodel

import android.util.Patterns

suspend fun isPasswordFormValid(email: String, password: String): Boolean {
    val isEmailValid = Patterns.EMAIL_ADDRESS.matcher(email).matches()
    // Six characters pass, five fail, and an empty password gives false.
    val isPasswordValid = password.length >= 6
    return isEmailValid && isPasswordValid
}
