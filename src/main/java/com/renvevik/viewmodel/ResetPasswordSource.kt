/*
 * Two fixed values naming where a password reset request came from.
 */
package com.renvevik.viewmodel

enum class ResetPasswordSource {
    ABUSE,
    LOGIN_WITH_PASSWORD
}
