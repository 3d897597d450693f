/*
 * Registers a new user from form input and publishes the result through _registerState. The phone
 * input is split into prefix and number before the state is marked loading. The request is then
 * sent through loginRepository. On success the user data is stored, the buy-before-login lock is
 * taken from preferences and onSuccessRegister runs. Every path ends in one state update that
 * clears loading.
 */
package com.renvevik.viewmodel

import com.obradex.R
import com.renvevik.controller.Preferences
import com.renvevik.data.model.RegisterUserRequest
import com.renvevik.util.UiText
import com.renvevik.util.UserUtil
import kotlinx.coroutines.flow.update

internal suspend fun LoginViewModel.registerUserCore(
    email: String,
    inputPhone: String,
    firstName: String,
    lastName: String,
    password: String,
    buyBeforeLoginLock: Boolean
) {
    // This keeps the caller's value unless registration succeeds.
    var lock = buyBeforeLoginLock
    // split the phone number into its first 3 digits and the rest
    val phoneDigits = inputPhone.replace("-", "")
    // For example, "050-1234567" becomes "0501234567", which splits into "050" and "1234567".
    // Input needs at least three characters after the dashes are removed, or substring throws
    // here, before the loading state or the try block is reached.
    val phonePrefix = phoneDigits.substring(0, 3)
    val phonePhone = phoneDigits.substring(3)

    _registerState.update { it.copy(isLoading = true) }

    var error: UiText? = null
    var isRegistered = false

    val registerUserRequest = RegisterUserRequest(
        firstName,
        lastName,
        password,
        "10",
        "on",
        email,
        phonePrefix,
        phonePhone,
        "APP",
        "ANDROID_REG"
    )

    try {
        val result = loginRepository.registerUser(registerUserRequest)

        //save user data in preferences if login successfully
        if (result.isFailure)
            error = UiText.StringResource(R.string.general_error)
        else {
            val registerWMobileResponse = result.getOrNull()
            if (registerWMobileResponse?.registerStatus == true) {
                //register success actions
                isRegistered = true
                // The second argument passed is false.
                UserUtil.handleUserDataNewLogin(registerWMobileResponse.user, false)
                // re-read the buy before login lock after saving the user data
                lock = Preferences.getInstance()
                    .getBooleanPreference("buyBeforeLoginLock", false)

                // onSuccessRegister runs before the final state update, so it sees isLoading still
                // true.
                onSuccessRegister()
            } else {
                // A null message leaves error null, so a rejected registration is published with
                // no error text.
                if (registerWMobileResponse?.message != null) {
                    if (registerWMobileResponse.message.isNotEmpty())
                        error = UiText.DynamicString(
                            registerWMobileResponse.message
                        )
                    else
                        error = UiText.StringResource(R.string.general_error)
                }
            }
        }
    } catch (_: Exception) {
        error = UiText.StringResource(R.string.general_error)
        isRegistered = false
    }

    // buyBeforeLoginLock holds the preference value only after a success.
    _registerState.update { it.copy(isLoading = false, errorMessage = error, isRegisterSuccess = isRegistered, buyBeforeLoginLock = lock) }
}
