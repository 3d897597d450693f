/*
 * Holds one immutable snapshot of a registration form: the entered field values, per-field error
 * flags with nullable UiText messages, and loading, success and flow flags.
 */
package com.renvevik.viewmodel

import com.renvevik.util.UiText

/**
 * Every property has a default, so RegisterState() is a blank form with no errors; changes come
 * from copy(...), which keeps all other fields. The terms error has only a message, with no paired
 * Boolean flag.
 */
data class RegisterState(
    val emailAddress: String = "",
    val firstName: String = "",
    val lastName: String = "",
    val phoneNumber: String = "",
    val isLoading: Boolean = false,
    val errorMessage: UiText? = null,
    val isEmailError: Boolean = false,
    val emailErrorMessage: UiText? = null,
    val isPasswordError: Boolean = false,
    val passwordErrorMessage: UiText? = null,
    val isPhoneNumberError: Boolean = false,
    val phoneNumberErrorMessage: UiText? = null,
    val isFirstNameError: Boolean = false,
    val firstNameErrorMessage: UiText? = null,
    val isLastNameError: Boolean = false,
    val lastNameErrorMessage: UiText? = null,
    val termsErrorMessage: UiText? = null,
    val isRegisterSuccess: Boolean = false,
    val password: String = "",
    val checkedTerms: Boolean = false,
    val showAbuseErrorScreen: Boolean = false,
    val buyBeforeLoginLock: Boolean = false,
    val connectProduct: Boolean = false,
    val isRegAfterPurchase: Boolean = false
)
