/*
 * Runs an email and password login for LoginViewModel and publishes the outcome to its password
 * login state flow. The repository reply becomes a numeric result code: 0 for a successful login
 * with a user, -1 for a failed call or missing user, and 5 or the user's abuse code for a rejected
 * login. A when block turns that code into success, error text and the abuse screen flag, sending
 * analytics for codes 1 and 3. Loading is switched on first and off in one final update that every
 * path reaches.
 */
package com.renvevik.viewmodel

import com.obradex.R
import com.renvevik.analytics.AnalyticsHub
import com.renvevik.controller.Preferences
import com.renvevik.data.model.ExtendedLoginRequest
import com.renvevik.util.UiText
import kotlinx.coroutines.flow.update

suspend fun loginWithPassword(model: LoginViewModel, email: String, password: String) {
        model._loginPasswordState.update {
            it.copy(isLoading = true)
        }

        var errorText: UiText? = null
        // Starts at 0, so a successful login with a user keeps code 0 and is treated as success
        // below.
        var loginResult = 0
        var loginSuccess = false
        var newAbuser = false

        val request = ExtendedLoginRequest("true", password, "on", "10", email, Preferences.getInstance().deviceAndroidId, "1")
        try {
            val result = model.loginRepository.loginWithPassword(request)
            if (result.isFailure) {
                loginResult = -1
            } else if (result.getOrNull()?.loginStatus ?: false) {
                val user = result.getOrNull()?.user
                if (user != null) {
                    errorText = null
                    // User data is saved and onSuccessLogin runs before the state flow reports
                    // success; an exception in either is caught below and becomes a general error.
                    model.saveUserDataSharedPref(user, model.maskedPhoneNumber)
                    model.onSuccessLogin()
                } else {
                    errorText = UiText.StringResource(R.string.general_error)
                    loginResult = -1
                }
            } else {
                loginResult = 5
                val message = result.getOrNull()?.message
                if (!message.isNullOrEmpty()) {
                    // Only the first element of the returned message is shown.
                    errorText = UiText.DynamicString(message[0].toString())
                }
                val user = result.getOrNull()?.user
                if (user != null) {
                    // A user without an abuse code is treated as code 5
                    val abuseCode = user.abuse?.code ?: 5
                    Preferences.getInstance().setIntPreference("abuseStatus", abuseCode)
                    // An abuse code of 0 is mapped to 5, so a rejected login never reaches the
                    // success branch; for example, code 3 stays 3 and code 0 becomes 5.
                    loginResult = if (abuseCode == 0) 5 else abuseCode
                }
                try {
                    model.firebaseAnalyticsUtil.sendEvent("loginFailed", null)
                } catch (e: Exception) {
                    // Analytics errors are ignored
                }
            }

            // Codes without a branch, such as 2 or 4, leave loginSuccess false and get the general
            // error below.
            when (loginResult) {
                -1 -> {
                    loginSuccess = false
                    errorText = UiText.StringResource(R.string.general_error)
                }
                0 -> {
                    loginSuccess = true
                    errorText = null
                }
                1 -> {
                    newAbuser = true
                    loginSuccess = false
                    errorText = null
                    try {
                        AnalyticsHub.getInstance()?.action(
                            null, null, 53, Preferences.getInstance().userId, null,
                            null, null, null,
                            "new abuser", "abuse login", "abuse", "Marketing", null,
                            null, null, null, null, "Login"
                        )
                    } catch (e: Exception) {
                        // Analytics errors are ignored
                    }
                }
                3 -> { // max connected devices
                    loginSuccess = false
                    try {
                        AnalyticsHub.getInstance()?.action(
                            null, null, 53, Preferences.getInstance().userId, null,
                            null, null, null,
                            "max devices exceeded", "abuse login", "abuse", "Marketing", null,
                            null, null, null, null, "Login"
                        )
                    } catch (e: Exception) {
                        // Analytics errors are ignored
                    }
                }
                5 -> {
                    loginSuccess = false
                }
            }

            // Every failure except code 1, which shows the abuse screen instead, ends up with some
            // error text; a server message from the rejected login is kept.
            if (!loginSuccess && errorText == null && loginResult != 1) {
                errorText = UiText.StringResource(R.string.general_error)
            }
        } catch (e: Exception) {
            errorText = UiText.StringResource(R.string.general_error)
            newAbuser = false
            loginSuccess = false
        }

        model._loginPasswordState.update {
            it.copy(
                isLoading = false,
                errorMessage = errorText,
                isLoginSuccess = loginSuccess,
                showAbuseErrorScreen = newAbuser
            )
        }
    }
