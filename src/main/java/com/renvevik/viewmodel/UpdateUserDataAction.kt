/*
 * Sends the user's name, split phone number, password, optional ticket id and email through the
 * login repository and publishes the outcome in the view model's register state flow. The response
 * is first reduced to a login flag, an error text and an abuse status, and then a when on the
 * abuse status settles the result. Two caller-owned BooleanRefs carry extra results out: the
 * buyBeforeLoginLock preference and whether to show the abuse screen. The state is written once at
 * the end.
 */
package com.renvevik.viewmodel

import com.obradex.R
import com.renvevik.analytics.AnalyticsHub
import com.renvevik.controller.Preferences
import com.renvevik.data.model.UpdateUserDataRequest
import com.renvevik.util.UiText
import com.renvevik.util.UserUtil
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.update

internal class UpdateUserDataAction(
    private val email: String,
    private val inputPhone: String,
    private val viewModel: LoginViewModel,
    private val firstName: String,
    private val lastName: String,
    private val password: String,
    private val ticketId: String?,
    private val buyBeforeLoginLock: Ref.BooleanRef,
    private val isAbuseErrorScreen: Ref.BooleanRef,
) {
    suspend operator fun invoke() {
        with(viewModel) {
            // After dashes are removed, the first three characters are the area code and the rest
            // is the prefix; for example, "050-1234567" gives "050" and "1234567". Fewer than
            // three digits makes substring throw here, before the try.
            val phoneAreaCode: String = inputPhone
                .replace("-", "")
                .substring(0, 3)

            val phonePrefix: String = inputPhone
                .replace("-", "")
                .substring(3)

            _registerState.update { 
                it.copy(
                    isLoading = true
                )
            }

            var errorRegister: UiText? = null
            var loginStatus = false
            // This stays 0 only when the login succeeded, because every failed login sets a
            // nonzero code, so case 0 below means success.
            var abuseStatus = 0
            try {
                val req = UpdateUserDataRequest(
                    firstName,
                    lastName,
                    phonePrefix,
                    phoneAreaCode,
                    password,
                    "JSON",
                    "10",
                    "on",
                    ticketId,
                    email
                )
                
                // If the login failed and the body has no user, abuseStatus is set to 5, which the
                // code below turns into a failure.
                loginRepository.updateUserData(req).fold(
                    onSuccess = {
                        loginStatus = it?.loginStatus ?: false
                        if (loginStatus) {
                            UserUtil.handleUserDataNewLogin(it?.user, false )
                            // Read only on a successful login; otherwise the ref keeps whatever
                            // the caller put in it.
                            buyBeforeLoginLock.element = Preferences.getInstance().getBooleanPreference("buyBeforeLoginLock", false)
                            onSuccessRegister()
                        } else {
                            // A null body or message leaves errorRegister null here; the check
                            // after the when later fills in the generic error unless the abuse
                            // screen is shown.
                            errorRegister = it?.message?.let { message -> 
                                if (message.isNotEmpty()) {
                                    UiText.DynamicString(message)
                                } else {
                                    UiText.StringResource(R.string.general_error)
                                }
                            }
                            it?.user?.let { user ->
                                val abuseCode = user.abuse?.code ?: 5
                                Preferences.getInstance().setIntPreference("abuseStatus", abuseCode)
                                abuseStatus = if (abuseCode == 0) 5 else abuseCode
                            }
                            if (it?.user == null) {
                                abuseStatus = 5
                            }
                            try {
                                // The inner catch keeps an analytics failure from reaching the
                                // outer catch, which would overwrite the server's message.
                                firebaseAnalyticsUtil.sendEvent("loginFailed", null)
                            } catch (e: Exception) {
                            }
                        }
                    },
                    onFailure = {
                        abuseStatus = -1
                    }
                ).run {
                    // The abuse status decides the final outcome of the registration
                    when (abuseStatus) {
                        -1 -> {
                            loginStatus = false
                            errorRegister = UiText.StringResource(R.string.general_error)
                        }
                        0 -> {
                            loginStatus = true
                            errorRegister = null
                        }
                        // The abuse screen replaces the error text, so errorRegister stays null
                        // and the generic-error check below skips code 1.
                        1 -> {
                            isAbuseErrorScreen.element = true
                            loginStatus = false
                            errorRegister = null
                            try {
                                AnalyticsHub.instance?.action(
                                    action = 53,
                                    additionalInfo = Preferences.getInstance().userId,
                                    campaignDetails = "new abuser",
                                    campaignName = "abuse login",
                                    feature = "abuse",
                                    featureType = "Marketing",
                                    pageType = "Login"
                                )
                            } catch (e: Exception) {
                            }
                        }
                        // Unlike code 1, this leaves the abuse-screen flag untouched and keeps any
                        // server message.
                        3 -> {
                            loginStatus = false
                            try {
                                AnalyticsHub.instance?.action(
                                    action = 53,
                                    additionalInfo = Preferences.getInstance().userId,
                                    campaignDetails = "max devices exceeded",
                                    campaignName = "abuse login",
                                    feature = "abuse",
                                    featureType = "Marketing",
                                    pageType = "Login"
                                )
                            } catch (e: Exception) {
                            }
                        }
                        5 -> {
                            loginStatus = false
                        }
                    }

                    // This also covers codes with no branch, such as 2 or 4, and codes 3 and 5
                    // when the server gave no usable message.
                    if (!loginStatus && errorRegister == null && abuseStatus != 1) {
                        errorRegister = UiText.StringResource(R.string.general_error)
                    }
                }
            } catch (e: Exception) {
                // This catches exceptions from building the request, from the repository, or from
                // the success handling inside the fold.
                loginStatus = false
                isAbuseErrorScreen.element = false
                errorRegister = UiText.StringResource(R.string.general_error)
            }

            // Outside case 1 and the catch, showAbuseErrorScreen repeats whatever value the
            // caller's ref already held.
            _registerState.update { 
                it.copy(
                    isLoading = false,
                    errorMessage = errorRegister,
                    isRegisterSuccess = loginStatus,
                    showAbuseErrorScreen = isAbuseErrorScreen.element,
                    buyBeforeLoginLock = buyBeforeLoginLock.element
                )
            }
        }
    }
}
