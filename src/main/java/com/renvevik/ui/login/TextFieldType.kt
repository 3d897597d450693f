package com.renvevik.ui.login

/**
 * The kinds of login form field; the type picks the field's keyboard, label and trailing icon.
 */
enum class TextFieldType {
    Email, FirstName, LastName, Password, SMS, Telephone, VerificationCode
}
