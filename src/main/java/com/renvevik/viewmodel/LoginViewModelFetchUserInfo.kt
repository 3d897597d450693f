package com.renvevik.viewmodel

import com.obradex.R
import com.renvevik.controller.Preferences
import com.renvevik.util.StringUtilKt
import com.renvevik.util.UiText
import kotlinx.coroutines.flow.update

/**
 * Looks up the account by lowercased email and publishes whether it exists, its phone link and
 * mini-registration flag.
 */
internal suspend fun LoginViewModel.fetchUserInfoCore(email: String) {
    // set loading
    _preLoginState.update { it.copy(isLoading = true) }

    val result = loginRepository.getUserInfo(
        email = email.lowercase()
    )

    var updatedUserError: UiText? = null

    if (result.isFailure)
        updatedUserError = UiText.StringResource(R.string.general_error)
    else {
        // Stored as typed, not lowercased.
        this@fetchUserInfoCore.emailAddress = email
        val userArServiceResponse = result.getOrNull()
        // termsCheck = true means user HAS accepted and should NOT see the form
        // termsCheck = false means user has NOT accepted and SHOULD see the form
        isDisplayTermsAndConditions = !(userArServiceResponse?.user?.termsCheck ?: false)
        this@fetchUserInfoCore.isMiniReg =
            userArServiceResponse?.user?.userStatus?.miniRegStatus ?: false
        Preferences.getInstance().setBooleanPreference("isMiniReg", this@fetchUserInfoCore.isMiniReg)

        // the phone counts as connected only if the server says so and the number has digits
        this@fetchUserInfoCore.isPhoneConnected =
            userArServiceResponse?.user?.userStatus?.isPhoneEmailConn == true &&
                userArServiceResponse?.user?.mobilePhone?.let { with(StringUtilKt) { it.hasNumbers() } } == true

        // A successful response without a user means the email is unknown.
        userArServiceResponse?.user?.let { user ->
            val mobilePhone = user.mobilePhone
            // update phone number
            if (mobilePhone != null && !mobilePhone.trim().isBlank() && this@fetchUserInfoCore.isPhoneConnected)
                // The full number is stored; any masking is not done here.
                maskedPhoneNumber = mobilePhone
        } ?: run {
            updatedUserError = UiText.StringResource(R.string.nonexistent_email)
        }
    }

    _preLoginState.update {
        it.copy(
            isLoading = false,
            isUserExists = result.getOrNull()?.user != null,
            isPhoneConnected = isPhoneConnected,
            maskedPhoneNumber = maskedPhoneNumber,
            errorMessage = updatedUserError,
            miniRegStatus = isMiniReg
        )
    }
}
