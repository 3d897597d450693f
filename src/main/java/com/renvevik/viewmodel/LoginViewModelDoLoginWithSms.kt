/*
 * Runs the SMS one-time-code login and publishes its outcome through _loginSmsState. The state is
 * first marked loading and given the entered code. The request is then built from the code, the
 * email, the hash and the device's Android ID and sent through loginRepository. The response is
 * reduced to one abuseStatus value, and a when block turns it into three flags: canProceed,
 * isLoggedIn and isNewAbuser. A single final update clears loading and writes the error and flags,
 * and every exit path ends there, including thrown exceptions.
 */
package com.renvevik.viewmodel

import com.obradex.R
import com.renvevik.analytics.AnalyticsHub
import com.renvevik.controller.Preferences
import com.renvevik.data.model.LoginWMobileRequest
import com.renvevik.util.UiText
import kotlinx.coroutines.flow.update

/**
 * delay only reaches the state when the login succeeds; otherwise the published delay is always
 * false.
 */
internal suspend fun LoginViewModel.loginWithSmsCore(
    email: String,
    otpInputCode: String,
    hash: String,
    delay: Boolean
) {
    _loginSmsState.update { it.copy(isLoading = true, otp = otpInputCode) }

    var error: UiText? = null
    var canProceed = false
    var isLoggedIn = false
    var isNewAbuser = false

    // The device ID comes from Preferences at call time, so it is the one stored when the request
    // is built.
    val loginWMobileRequest = LoginWMobileRequest(
        "10",
        otpInputCode,
        Preferences.getInstance().getDeviceAndroidId(),
        email,
        hash,
        "off",
        "APP_MOBILE_LOGIN"
    )

    try {
        val result = loginRepository.loginWithSms(loginWMobileRequest)

        // Starts at 0, and only a successful response with loginStatus true and a user keeps it.
        var abuseStatus = 0 // -1 error, 0 success

        if (result.isFailure) {
            abuseStatus = -1
        } else {
            val response = result.getOrNull()
            val loginStatus = response?.loginStatus ?: false

            if (loginStatus) {
                val user = response?.user
                if (user != null) {
                    error = null
                    // maskedPhoneNumber is the field that fetchUserInfoCore fills when the account
                    // has a connected phone; if that has not run, the ViewModel's current value is
                    // saved.
                    saveUserDataSharedPref(user, maskedPhoneNumber)
                    onSuccessLogin()
                } else {
                    // loginStatus true with no user object counts as a failure (-1), not a
                    // success.
                    error = UiText.StringResource(R.string.general_error)
                    abuseStatus = -1
                }
            } else {
                // A rejected login defaults to 5. The user's abuse code replaces it, except that
                // code 0 is mapped to 5, so a rejected login can never reach the success branch.
                // For example, code 3 gives status 3, while a missing code or 0 gives 5.
                abuseStatus = 5
                if (response?.message?.isNotEmpty() == true)
                    error = UiText.DynamicString(response.message[0].toString())
                response?.let { loginWMobile ->
                    loginWMobile.user?.run {
                        val abuseCode = abuse?.code ?: 5
                        // The raw code is stored, including 0, before it is remapped.
                        Preferences.getInstance().setIntPreference("abuseStatus", abuseCode)
                        abuseStatus = if (abuseCode == 0) 5 else abuseCode
                    }
                }
                // Analytics errors are swallowed so they cannot send a rejected login into the
                // outer catch.
                try { firebaseAnalyticsUtil.sendEvent("loginFailed", null) } catch (_: Exception) {}
            }
        }

        // Codes with no branch here, such as 2 or 4, leave canProceed false, and the check below
        // then sets the general error.
        when (abuseStatus) {
            0 -> {
                canProceed = true
                isLoggedIn = true
                // Clears any error set earlier.
                error = null
            }
            1 -> {
                canProceed = false
                // Status 1 shows the abuse screen instead of an error text, which is why the check
                // below skips it.
                isNewAbuser = true
                isLoggedIn = false
                error = null
                try {
                    AnalyticsHub.getInstance()?.action(
                        action = 53,
                        additionalInfo = Preferences.getInstance().userId,
                        campaignDetails = "new abuser",
                        campaignName = "abuse login",
                        feature = "abuse",
                        featureType = "Marketing",
                        pageType = "Login"
                    )
                } catch (_: Exception) {}
            }
            // Any server message set above is kept; with none, the check below supplies the
            // general error.
            3 -> {
                canProceed = false
                isLoggedIn = false
                try {
                    AnalyticsHub.getInstance()?.action(
                        action = 53,
                        additionalInfo = Preferences.getInstance().userId,
                        campaignDetails = "max devices exceeded",
                        campaignName = "abuse login",
                        feature = "abuse",
                        featureType = "Marketing",
                        pageType = "Login"
                    )
                } catch (_: Exception) {}
            }
            5 -> {
                canProceed = false
                isLoggedIn = false
            }
            -1 -> {
                canProceed = false
                isLoggedIn = false
                error = UiText.StringResource(R.string.general_error)
            }
        }

        if (!canProceed && error == null && abuseStatus != 1) {
            error = UiText.StringResource(R.string.general_error)
        }
    } catch (_: Exception) {
        error = UiText.StringResource(R.string.general_error)
        canProceed = false
        isLoggedIn = false
        isNewAbuser = false
    }

    _loginSmsState.update {
        it.copy(
            isLoading = false,
            errorMessage = error,
            isLoginSuccess = isLoggedIn,
            showAbuseErrorScreen = isNewAbuser,
            delay = canProceed && delay
        )
    }
}
