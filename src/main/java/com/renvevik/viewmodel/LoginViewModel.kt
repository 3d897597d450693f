/*
 * Drives the login, registration, SMS one-time-code, password reset, settings and account deletion
 * screens. UI events arrive through the overloaded onEvent methods and are copied into immutable
 * state objects held in MutableStateFlows. Submit events run Validator checks and then start work
 * in viewModelScope, often through module helpers that receive this instance and write results
 * back through the internal flows and setters. Fields such as emailAddress, isPhoneConnected and
 * isMiniReg carry values from one login step to the next. After login or registration,
 * saveUserDataSharedPref stores the user in Preferences, and onSuccessLogin or onSuccessRegister
 * start reading list and subscription follow-ups; settings events write Preferences first and then
 * copy the value into their screen state.
 */
package com.renvevik.viewmodel

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryPurchasesParams
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.renvevik.analytics.AnalyticsHub
import com.renvevik.controller.MainController
import com.renvevik.controller.Preferences
import com.renvevik.data.model.User
import com.renvevik.data.repository.DeleteAccountObject
import com.renvevik.data.repository.LoginRepository
import com.renvevik.data.repository.SiteUserReadingListRepository
import com.renvevik.domain.Validator
import com.renvevik.objects.PushTag
import com.renvevik.util.FirebaseAnalyticsUtil
import com.renvevik.util.KibanaUtil
import com.renvevik.util.PurchaseUtil
import com.renvevik.util.PurchaseUtilNew
import com.renvevik.util.Utils
import com.pushwoosh.Pushwoosh
import dagger.hilt.android.lifecycle.HiltViewModel
import java.lang.reflect.Type
import kotlin.jvm.internal.Ref
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Hilt supplies every constructor argument. loginRepository, firebaseAnalyticsUtil and
 * purchaseUtilNew are internal, so helpers in the same module that are handed this instance can
 * reach them.
 */
@HiltViewModel
class LoginViewModel @Inject constructor(
    internal val loginRepository: LoginRepository,
    private val readingListRepository: SiteUserReadingListRepository,
    private val kibanaUtil: KibanaUtil,
    internal val firebaseAnalyticsUtil: FirebaseAnalyticsUtil,
    internal val purchaseUtilNew: PurchaseUtilNew

) : ViewModel() {

    // region MutableStateFlows
    internal val _preLoginState = MutableStateFlow(PreLoginState())
    /**
     * Screens collect only the read-only view. All writes go through the backing flow, mostly with
     * copy, so fields an event does not touch keep their values.
     */
    val preLoginState = _preLoginState.asStateFlow()

    /**
     * The password screen and the OTP screen share the LoginState type but use separate flows, so
     * a password typed on one is never seen by the other.
     */
    internal val _loginPasswordState = MutableStateFlow(LoginState())
    val loginPasswordState = _loginPasswordState.asStateFlow()

    internal val _loginSmsState = MutableStateFlow(LoginState())
    val loginSmsState = _loginSmsState.asStateFlow()

    /**
     * Holds the phone number typed before an SMS code is requested, and its validation error. The
     * code itself lives in _loginSmsState.
     */
    internal val _loginSmsRequestOtpState = MutableStateFlow(LoginSmsRequestOtpState())
    val loginSmsRequestOtpState = _loginSmsRequestOtpState.asStateFlow()

    private val _updateUserDataState = MutableStateFlow(RegisterState())
    val updateUserDataState = _updateUserDataState.asStateFlow()

    /**
     * Besides the form fields, this holds the connectProduct and isRegAfterPurchase flags, which
     * the two setters below change without touching the typed fields.
     */
    internal val _registerState = MutableStateFlow(RegisterState())
    val registerState = _registerState.asStateFlow()

    /**
     * Shared by the forgot-password button on the password screen and by the abuse screen. Both
     * paths clear it first and then check isLoading.
     */
    internal val _resetPasswordState = MutableStateFlow(ResetPasswordState())
    val resetPasswordState = _resetPasswordState.asStateFlow()

    private val _mainSettingsState = MutableStateFlow(MainSettingsState())
    val mainSettingsState = _mainSettingsState.asStateFlow()

    private val _alertsSettingsState = MutableStateFlow(AlertsSettingsState())
    val alertsSettingsState = _alertsSettingsState.asStateFlow()

    /**
     * Changed by the font size settings events and fully rebuilt from Preferences by
     * setFontSizeSettings.
     */
    private val _fontSizeSettingsState = MutableStateFlow(FontSizeSettingsState())
    val fontSizeSettingsState = _fontSizeSettingsState.asStateFlow()

    private val _deleteAccountState = MutableStateFlow(DeleteAccountState())
    val deleteAccountState = _deleteAccountState.asStateFlow()
    //endregion

    //region OTP
    val smsCodeFromServiceState = mutableStateOf("")
    //endregion
    internal var isMiniReg = false

    /**
     * When true, validateLoginSmsInputs does not validate a phone number and reports no error to
     * its suspend overload.
     */
    var isPhoneConnected = false
        internal set
    var isDisplayTermsAndConditions = true
        internal set
    var maskedPhoneNumber = ""
        internal set
    /**
     * Password login, forgot-password and code resend all read this address instead of a typed
     * field, so it has to be set before those events arrive; only module code can set it.
     */
    var emailAddress = ""
        internal set
    var hash = ""
        internal set
    /**
     * Cached from MainController by setSettingsAlertAccount. If that read throws, the previous
     * list, possibly null, is published again.
     */
    private var customAlertsTags: ArrayList<PushTag>? = null
    /**
     * Reloaded from Preferences at the start of every alerts event. SwitchAlerts edits the maps
     * inside it and writes the whole set back.
     */
    private var pushTagSet: Set<MutableMap<String, String>>? = null
    /**
     * Kept here so that setSettingsAlertAccount, which rebuilds the alerts state, publishes the
     * last value given to setNotificationPermission instead of a default.
     */
    private var isNotificationPermissionEnabled = false

    private var appVersionString: String = ""

    /**
     * A null version becomes an empty string. setSettingsUserAccount copies it into
     * mainSettingsState only when it differs from the value already there.
     */
    fun setAppVersion(appVer: String?) {
        appVersionString = appVer ?: ""
    }

    /**
     * Gson needs a TypeToken subclass to keep the generic type of the stored "pushTags" set. It is
     * built once and used for both reading and writing.
     */
    private val typeHashSet: Type = object : TypeToken<HashSet<HashMap<String, String>>>() {}.type

    fun setConnectProduct(connectProduct: Boolean) {
        _registerState.update { it.copy(connectProduct = connectProduct) }
    }

    fun setRegAfterPurchase(value: Boolean) {
        _registerState.update { it.copy(isRegAfterPurchase = value) }
    }

    /**
     * Clears both error messages and the success flag but leaves isLoading alone, because callers
     * check isLoading right after this call.
     */
    fun clearResetPasswordState() {
        _resetPasswordState.update { it.copy(errorMessageLogin = null, errorMessageAbuse = null, isResetPasswordSuccess = false) }
    }

    /**
     * Typing an email only stores the text. Submit runs email validation and hands the outcome on.
     */
    fun onEvent(uiEvent: PreLoginUiEvent) {
        when (uiEvent) {
            is PreLoginUiEvent.EmailAddress -> {
                _preLoginState.value = _preLoginState.value.copy(email = uiEvent.email)
            }

            is PreLoginUiEvent.Submit -> {
                validatePreLoginInputs()
            }
        }
    }

    fun onEvent(uiEvent: LoginPasswordUiEvent) {
        when (uiEvent) {
            is LoginPasswordUiEvent.Password -> {
                _loginPasswordState.value = _loginPasswordState.value.copy(password = uiEvent.password)
            }

            is LoginPasswordUiEvent.Submit -> {
                validateLoginInputs()
            }

            is LoginPasswordUiEvent.ForgotPasswordButton -> {
                // Clearing first hides the previous outcome. The isLoading check then skips a
                // second request while one is still running.
                clearResetPasswordState()
                if (!_resetPasswordState.value.isLoading) {
                    requestPasswordReset(emailAddress, ResetPasswordSource.LOGIN_WITH_PASSWORD)
                }
            }
        }
    }

    /**
     * Only the password is checked here; the email comes from the earlier pre-login step through
     * emailAddress.
     */
    private fun validateLoginInputs() {
        val passwordResult = Validator.validatePassword(_loginPasswordState.value.password)

        _loginPasswordState.value = _loginPasswordState.value.copy(
            passwordErrorMessage = passwordResult.errorMessage
        )
        // With a single result this is the same as passwordResult.successful; the list form
        // matches the register check.
        if (listOf(passwordResult).all { it.successful }) {
            // The password is read from state, so it is the last value stored by a Password event.
            doLoginWithPassword(emailAddress, _loginPasswordState.value.password)
        }
    }

    /**
     * Public so a screen can log in directly without the validation above. The coroutine is
     * cancelled if the view model is cleared before it finishes.
     */
    fun doLoginWithPassword(email: String, password: String) {
        viewModelScope.launch {
            loginWithPassword(this@LoginViewModel, email, password)
        }
    }

    fun onEvent(uiEvent: LoginSmsUiEvent) {
        when (uiEvent) {
            is LoginSmsUiEvent.PhoneNumber -> {
                _loginSmsRequestOtpState.value = _loginSmsRequestOtpState.value.copy(phoneNumber = uiEvent.phoneNumber)
            }

            is LoginSmsUiEvent.Submit -> {
                validateLoginSmsInputs()
            }
        }
    }

    /**
     * Example: isPhoneConnected is false and the number fails validation, so errorMessage is set
     * and true is passed on. When isPhoneConnected is true, false is always passed and the stored
     * number is not checked.
     */
    private fun validateLoginSmsInputs() {
        var loginResultsAny = false
        if (!isPhoneConnected) {
            val phoneNumberResult = Validator.validatePhoneNumber(_loginSmsRequestOtpState.value.phoneNumber)
            _loginSmsRequestOtpState.value = _loginSmsRequestOtpState.value.copy(errorMessage = phoneNumberResult.errorMessage)

            val phoneResultsAny = listOf(phoneNumberResult).any { !it.successful }
            loginResultsAny = phoneResultsAny
        }
        // The flag is boxed in a Ref.BooleanRef because the same-named suspend overload takes that
        // type. The overload is picked by argument type, so this call does not recurse.
        viewModelScope.launch { validateLoginSmsInputs(Ref.BooleanRef().apply { element = loginResultsAny }) }
    }

    fun onEvent(uiEvent: LoginOtpUiEvent) {
        when (uiEvent) {
            is LoginOtpUiEvent.Otp -> {
                _loginSmsState.value = _loginSmsState.value.copy(otp = uiEvent.otp)
                // The code is checked automatically only when its length is exactly 5. Typing
                // "1234" just stores it, "12345" validates it, and a longer pasted value waits for
                // Submit.
                if (uiEvent.otp.length == 5) {
                    validateOtpInputs()
                }
            }

            is LoginOtpUiEvent.Submit -> {
                validateOtpInputs()
            }
        }
    }

    /**
     * The error is stored before the coroutine starts, so the screen shows it at once. The boolean
     * means at least one check failed.
     */
    private fun validateOtpInputs() {
        val otpResult = Validator.validateOtp(_loginSmsState.value.otp)

        _loginSmsState.value = _loginSmsState.value.copy(otpErrorMessage = otpResult.errorMessage)

        val loginSmsResultsAny = listOf(otpResult).any { !it.successful }

        viewModelScope.launch { validateOtpInputs(loginSmsResultsAny) }
    }

    fun onEvent(uiEvent: PhoneConfirmationUiEvent) {
        when (uiEvent) {
            is PhoneConfirmationUiEvent.ResendButton -> {
                // A resend reuses the remembered email and the phone number last stored in the
                // request state, with isResend set.
                requestPhoneConfirmation(emailAddress, _loginSmsRequestOtpState.value.phoneNumber, isResend = true)
            }

            is PhoneConfirmationUiEvent.LoginWithPasswordButton -> {
                // Only resets loading and the error on the phone request state; switching screens
                // is left to the caller.
                _loginSmsRequestOtpState.update { it.copy(isLoading = false, errorMessage = null) }
            }
        }
    }

    fun onEvent(uiEvent: RegisterUiEvent) {
        when (uiEvent) {
            is RegisterUiEvent.EmailAddress -> {
                _registerState.value = _registerState.value.copy(emailAddress = uiEvent.emailAddress)
            }

            is RegisterUiEvent.FirstName -> {
                _registerState.value = _registerState.value.copy(firstName = uiEvent.firstName)
            }

            is RegisterUiEvent.LastName -> {
                _registerState.value = _registerState.value.copy(lastName = uiEvent.lastName)
            }

            is RegisterUiEvent.Password -> {
                _registerState.value = _registerState.value.copy(password = uiEvent.password)
            }

            is RegisterUiEvent.PhoneNumber -> {
                _registerState.value = _registerState.value.copy(phoneNumber = uiEvent.phoneNumber)
            }

            is RegisterUiEvent.Submit -> {
                _registerState.value = _registerState.value.copy(
                    phoneNumberErrorMessage = null
                )
                validateRegisterInputs()
            }
        }
    }

    /**
     * All five fields are validated on every submit, so every error shows at once rather than only
     * the first.
     */
    private fun validateRegisterInputs() {
        val emailResult = Validator.validateEmail(_registerState.value.emailAddress)
        val passwordResult = Validator.validatePassword(_registerState.value.password)
        val phoneNumberResult = Validator.validatePhoneNumber(_registerState.value.phoneNumber)
        val firstNameResult = Validator.validateName(_registerState.value.firstName)
        val lastNameResult = Validator.validateName(_registerState.value.lastName)

        _registerState.value = _registerState.value.copy(
            emailErrorMessage = emailResult.errorMessage,
            isEmailError = !emailResult.successful,
            passwordErrorMessage = passwordResult.errorMessage,
            isPasswordError = !passwordResult.successful,
            phoneNumberErrorMessage = phoneNumberResult.errorMessage,
            isPhoneNumberError = !phoneNumberResult.successful,
            firstNameErrorMessage = firstNameResult.errorMessage,
            isFirstNameError = !firstNameResult.successful,
            lastNameErrorMessage = lastNameResult.errorMessage,
            isLastNameError = !lastNameResult.successful
        )

        if (listOf(emailResult, passwordResult, phoneNumberResult, firstNameResult, lastNameResult).all { it.successful }) {
            // miniRegStatus from the pre-login state decides between updating an existing account
            // and creating a new one; the update path passes no ticketId.
            if (_preLoginState.value.miniRegStatus)
                updateUserData(_registerState.value.emailAddress, _registerState.value.password, _registerState.value.firstName, _registerState.value.lastName, _registerState.value.phoneNumber, null)
            else
                registerUser(_registerState.value.emailAddress, _registerState.value.password, _registerState.value.firstName, _registerState.value.lastName, _registerState.value.phoneNumber)
        }
    }

    /**
     * Both flags are fixed to false and boxed in Ref.BooleanRef to match the action's constructor.
     * The action object is created and invoked at once with ().
     */
    private fun updateUserData(email: String, password: String, firstName: String, lastName: String, inputPhone: String, ticketId: String?) {
        val customerServiceServer = false
        val isGoogle = false

        viewModelScope.launch { UpdateUserDataAction(email, inputPhone, this@LoginViewModel, firstName, lastName, password, ticketId, Ref.BooleanRef().apply { element = isGoogle }, Ref.BooleanRef().apply { element = customerServiceServer })() }
    }

    /**
     * Exact, case-sensitive matches of the command strings only flip a preference and skip the
     * network. Example: "debug-on" sets debugModeOn to true, while "Debug-On" goes on to
     * fetchUserInfoCore.
     */
    fun fetchUserInfo(email: String) {
        if (isEmailCommand(email, "stage-on")) {
            Preferences.getInstance().setBooleanPreference("stageModeOn", true)
        } else if (isEmailCommand(email, "stage-off")) {
            Preferences.getInstance().setBooleanPreference("stageModeOn", false)
        } else if (isEmailCommand(email, "debug-on")) {
            Preferences.getInstance().setBooleanPreference("debugModeOn", true)
        } else if (isEmailCommand(email, "debug-off")) {
            Preferences.getInstance().setBooleanPreference("debugModeOn", false)
        } else if (isEmailCommand(email, "test-on")) {
            Preferences.getInstance().setBooleanPreference("testModeOn", true)
        } else if (isEmailCommand(email, "test-off")) {
            Preferences.getInstance().setBooleanPreference("testModeOn", false)
        } else {
            viewModelScope.launch { fetchUserInfoCore(email) }
        }
    }

    /**
     * The user is serialized with Gson and parsed back into a JSONObject so maskedPhone can be
     * added. The JSON is stored first and abuseStatus is reset to 0; then each extractor reads its
     * own section from the same object. Each extractor catches its own exceptions, so a malformed
     * section does not stop the ones after it.
     */
    internal fun saveUserDataSharedPref(
        user: User,
        maskedPhone: String = ""
    ) {
        val jsonString = Gson().toJson(user)
        val jsonResponse = JSONObject(jsonString).apply {
            put("maskedPhone", maskedPhone)
        }
        Preferences.getInstance().setJSONValuesNew(jsonResponse)
        Preferences.getInstance().setIntPreference("abuseStatus", 0)
        setUserProducts(jsonResponse)
        setUserCookies(jsonResponse)
        setUserResubscribe(jsonResponse)
        setUserInactive(jsonResponse)
        setLimitedOffers(jsonResponse)
        Preferences.getInstance().setBooleanPreference("loginPageRedirected", true)

        // Logged after all preferences are written, so the log line marks that the stored data is
        // complete.
        kibanaUtil.sendKibanaLog("INFO", "Login Success")

        // Analytics failures are swallowed so they cannot interrupt the login that just succeeded.
        try {
            firebaseAnalyticsUtil.sendEvent("loginSuccess", null)
        } catch (_: Exception) {
        }
    }

    //region success
    internal fun onSuccessLogin() {
        // One try covers all three steps. If an earlier step throws, the steps after it, including
        // the showLoginSuccessUI flag, are skipped.
        try {
            getReadingListArticleIdsAfterLogin()
            connectTokenToSso()
            Preferences.getInstance().setBooleanPreference("showLoginSuccessUI", true)
        } catch (_: Exception) {
        }
    }

    /**
     * Asks the shared billing client for subscription purchases without blocking. The billing
     * result in the callback is ignored, and the returned list goes to checkSsoPurchases on
     * viewModelScope.
     */
    private fun connectTokenToSso() {
        try {
            // Assigned only inside the callback, right before it is used.
            lateinit var purchases: MutableList<Purchase>
            val myBillingClient: BillingClient = PurchaseUtil.getBillingClientInstance()
            val params = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS)
            // Kept in a named val so the callback can pass this view model to checkSsoPurchases.
            val loginViewModel = this
            myBillingClient.queryPurchasesAsync(params.build(), { queryPurchaseResult: BillingResult, list: MutableList<Purchase> ->
                purchases = list
                viewModelScope.launch { checkSsoPurchases(loginViewModel, purchases) }
            })
        } catch (_: Exception) {
        }
    }

    /**
     * A null response or an empty list stores an empty list, so IDs left from an earlier session
     * are replaced either way.
     */
    private fun getReadingListArticleIdsAfterLogin() {
        viewModelScope.launch {
            val response = readingListRepository.getArticleIds()
            // Copied into a new ArrayList because setReadingListIds takes an ArrayList; the check
            // above ensures the list is not null here.
            if (!response?.readingListIds.isNullOrEmpty()) {
                MainController.getInstance().setReadingListIds(ArrayList(response?.readingListIds))
            } else {
                MainController.getInstance().setReadingListIds(ArrayList())
            }
        }
    }

    /**
     * The analytics event is wrapped on its own, so a failure there does not stop the product
     * connection or the SSO step below. campaignName depends on isMiniReg.
     */
    internal fun onSuccessRegister() {
        try {
            val bi = AnalyticsHub.getInstance()
            bi?.action(
                action = Utils.BI_ACTION_REGISTRATION_WALL_REGISTER_TYPE,
                campaignDetails = "קדימה",
                campaignName = if (isMiniReg) "minreg" else "register",
                feature = "Register",
                featureType = "Marketing",
                pageType = "Login",
                stage = "Registration",
                email = _registerState.value.emailAddress
            )
        } catch (_: Exception) {
        }

        // connect to product manually
        if (_registerState.value.connectProduct) {
            // Marks the product as connected and lifts the buy-before-login lock, then resets
            // connectProduct so a later registration does not repeat this.
            Preferences.getInstance().setBooleanPreference("buyBeforeLoginLock", false)
            Preferences.getInstance().setBooleanPreference("productConnected", true)
            _registerState.update { it.copy(connectProduct = false) }
        }

        // Runs after every registration, whether or not the analytics call or the product
        // connection happened.
        connectTokenToSso()
    }

    //endregion

    fun doLoginWithSMSRequestOtp(email: String) {
        viewModelScope.launch { requestSmsOtp(this@LoginViewModel, email) }
    }

    /**
     * The parameter order differs from loginWithSmsCore: otpHash comes first here and third there.
     */
    fun doLoginWithSms(otpHash: String, email: String, otpInputCode: String, smsCodeFromService: Boolean = false) {
        viewModelScope.launch { loginWithSmsCore(email, otpInputCode, otpHash, smsCodeFromService) }
    }

    /**
     * customerService is always false on this path.
     */
    private fun registerUser(email: String, password: String, firstName: String, lastName: String, inputPhone: String) {
        val customerService = false
        viewModelScope.launch { registerUserCore(email, inputPhone, firstName, lastName, password, customerService) }
    }

    fun requestPhoneConfirmation(email: String, phoneNumber: String, isResend: Boolean = false) {
        val customerProvidePhone = false
        // customerProvidePhone is fixed to false and boxed in a Ref.BooleanRef for the action,
        // which is invoked at once with ().
        viewModelScope.launch { RequestPhoneConfirmationAction(email, this@LoginViewModel, phoneNumber, Ref.BooleanRef().apply { element = customerProvidePhone }, isResend)() }
    }

    fun requestPasswordReset(email: String, source: ResetPasswordSource) {
        val forFeature = false
        // forFeature is fixed to false. source tells the action which screen started the reset.
        viewModelScope.launch { RequestPasswordResetAction(email, this@LoginViewModel, Ref.BooleanRef().apply { element = forFeature }, source)() }
    }

    fun onEvent(uiEvent: AbuseUiEvent) {
        when (uiEvent) {
            is AbuseUiEvent.PasswordButton -> {
                clearResetPasswordState()

                if (!_resetPasswordState.value.isLoading) {
                    // The remembered address wins. The address carried by the abuse event is used
                    // only when emailAddress is empty.
                    val emailForLogout = if (emailAddress.isEmpty()) uiEvent.abuseEmail else emailAddress

                    requestPasswordReset(emailForLogout, ResetPasswordSource.ABUSE)
                }
            }

            is AbuseUiEvent.Reset -> {
                clearResetPasswordState()
            }
        }
    }

    fun getMiniRegStatus() = isMiniReg

    /**
     * Plain string equality: no trimming and case-sensitive.
     */
    private fun isEmailCommand(emailInput: String, command: String): Boolean {
        return emailInput == command
    }

    /**
     * Both the error flag and the full email result go to the suspend overload, which uses them
     * inside viewModelScope.
     */
    private fun validatePreLoginInputs() {
        val emailResult = Validator.validateEmail(_preLoginState.value.email)

        val hasError = listOf(emailResult).any { !it.successful }

        viewModelScope.launch { validatePreLoginInputs(hasError, emailResult) }
    }

    //region settings main
    fun onEvent(uiEvent: MainSettingsUiEvent) {
        when (uiEvent) {
            is MainSettingsUiEvent.ShowAndroidId -> {
                // Only ever set to true here; nothing in this view model sets it back to false.
                _mainSettingsState.update { it.copy(showAndroidId = true) }
            }

            is MainSettingsUiEvent.CustomerService -> {
                // Only leaves a preference flag for whoever opens customer service next; no screen
                // state changes.
                Preferences.getInstance().setBooleanPreference("contactUsFromSettings", true)
            }

            is MainSettingsUiEvent.SwitchHaptic -> {
                // Each switch writes the preference first and then mirrors the value into state,
                // so the stored and shown values stay the same.
                Preferences.getInstance().setBooleanPreference("haptic", uiEvent.value)
                _mainSettingsState.update { it.copy(isHapticEnabled = uiEvent.value) }
            }

            is MainSettingsUiEvent.SwitchAudioReader -> {
                Preferences.getInstance().setBooleanPreference("toggleAudioReader", uiEvent.value)
                _mainSettingsState.update { it.copy(isAudioReaderEnabled = uiEvent.value) }
            }

            is MainSettingsUiEvent.SwitchDarkModeUser -> {
                Preferences.getInstance().setBooleanPreference("darkMode", uiEvent.value)
                _mainSettingsState.update { it.copy(isDarkModeUser = uiEvent.value) }
            }

            is MainSettingsUiEvent.SwitchDarkModeSystem -> {
                Preferences.getInstance().setBooleanPreference("darkModeFromSystem", uiEvent.value)
                _mainSettingsState.update { it.copy(isDarkModeSystem = uiEvent.value) }
            }

            is MainSettingsUiEvent.SwitchFontSize -> {
                // The size is stored as text, for example 20.0f as "20.0", and setFontSizeSettings
                // parses it back with toFloat.
                Preferences.getInstance().setStringPreference(Preferences.fontsizeValue, uiEvent.value.toString())
                _fontSizeSettingsState.update { it.copy(fontSizeValue = uiEvent.value) }
            }

            is MainSettingsUiEvent.SwitchDefaultFontSize -> {
                Preferences.getInstance().setBooleanPreference(Preferences.fontsizeSwitch, uiEvent.value)
                _fontSizeSettingsState.update { it.copy(isDefaultFont = uiEvent.value) }
            }
        }
    }
    //endregion

    //region settings alerts
    fun onEvent(uiEvent: AlertsSettingsUiEvent) {
        try {
            // If reading or casting fails, pushTagSet keeps its previous value, which may be null.
            pushTagSet = Preferences.getInstance().getObjectPreference("pushTags", typeHashSet) as HashSet<MutableMap<String, String>>?
        } catch (_: Exception) {
        }
        when (uiEvent) {
            is AlertsSettingsUiEvent.SwitchMainAlerts -> {
                Preferences.getInstance().setBooleanPreference("pushAlerts", uiEvent.value)
                _alertsSettingsState.update { it.copy(isMainAlertsEnabled = uiEvent.value) }
            }

            is AlertsSettingsUiEvent.SwitchAlerts -> {
                val customAlert = uiEvent.value
                val isTrue: Boolean = customAlert.isEnable

                // A null or empty tag set returns at once without writing anything to Preferences.
                if (pushTagSet != null && !pushTagSet!!.isEmpty()) {
                    for (map in pushTagSet!!) {
                        if (map != null && map["tag"] != null) {
                            if (customAlert.tag != null) {
                                // Only the first map whose tag matches case-insensitively is
                                // changed; enable is stored as the string "true" or "false". If no
                                // tag matches, the unchanged set is written back.
                                if (map["tag"].equals(customAlert.tag, ignoreCase = true)) {
                                    map["enable"] = if (isTrue) "true" else "false"
                                    break
                                }
                            }
                        }
                    }
                } else {
                    return
                }

                // The old entry is removed before the whole set is written back under the same
                // key.
                Preferences.getInstance().removeVal("pushTags")
                Preferences.getInstance().setObjectPreference("pushTags", pushTagSet, typeHashSet)
            }

            is AlertsSettingsUiEvent.SwitchAuthorsAlerts -> {
                // The author set is replaced as a whole, not merged with the stored one.
                Preferences.getInstance().removeVal("pushAuthors")
                Preferences.getInstance().setStringSetPreference("pushAuthors", uiEvent.value)
            }
        }
    }
    //endregion

    //region settings delete account
    fun onEvent(uiEvent: DeleteAccountUiEvent) {
        when (uiEvent) {
            is DeleteAccountUiEvent.DeleteAccount -> {
                requestAccountDeletion(uiEvent.value)
            }
        }
    }

    /**
     * isLoading is set before the request and cleared in the same update that stores the outcome.
     */
    fun requestAccountDeletion(requestDescription: String) {
        viewModelScope.launch {
            _deleteAccountState.update { it.copy(isLoading = true) }

            val headersMap = HashMap<String, String>()
            val ssoToken = Utils.getSsoTokenCookie()
            val androidId = Preferences.getInstance().getDeviceAndroidId()
            // Example: logged in with token "abc" and device id "xyz" gives
            // "sso_token=abc;anonymousId=xyz". Without a token, or when logged out, only the
            // anonymousId part is sent.
            if (Preferences.getInstance().isLoggedIn() && ssoToken != null && ssoToken.isNotEmpty())
                headersMap["Cookie"] = "sso_token=$ssoToken;anonymousId=$androidId"
            else
                headersMap["Cookie"] = "anonymousId=$androidId"

            // Every field except requestDescription is read from Preferences; the name is first
            // and last name joined by one space.
            val deleteAccountResponse = loginRepository.deleteAccountCall(
                DeleteAccountObject(
                "10",
                Preferences.getInstance().getStringPreference("userType", ""),
                "${Preferences.getInstance().getFirstName()} ${Preferences.getInstance().getLastName()}",
                Preferences.getInstance().getEmail(),
                    Preferences.getInstance().getUserId(),
                    requestDescription,
                    headersMap))

            // The response is a Result, so callId and status are null when the call failed.
            // responseString holds its toString form for either outcome.
            _deleteAccountState.update {
                it.copy(
                    isLoading = false, isFailure = deleteAccountResponse.isFailure, isSuccess = deleteAccountResponse.isSuccess, responseString = deleteAccountResponse.toString(),
                    callId = deleteAccountResponse.getOrNull()?.callId,
                    status = deleteAccountResponse.getOrNull()?.status,
                )
            }
        }
    }
    //endregion

    //region other
    fun setSettingsUserAccount() {
        // Rebuilds the main settings screen from Preferences each time it is called.
        val isLoggedIn = Preferences.getInstance().isLoggedIn()
        val buyer = Preferences.getInstance().hasProduct()
        val googleBuyer = Preferences.getInstance().isGoogleBuyer()
        val userEmail = Preferences.getInstance().getEmail()

        // The manage-account entry shows if any one of the three flags is true.
        val showManageAccount = isLoggedIn || buyer || googleBuyer
        // Stage mode appends " Stage " to the device id shown on screen.
        val deviceId = Preferences.getInstance().getDeviceAndroidId() + if (Utils.isStageMode()) " Stage " else ""
        val isAudioReader = Preferences.getInstance().getBooleanPreference("toggleAudioReader", false)
        // Haptic and both dark mode switches default to on when never set; the audio reader
        // defaults to off.
        val haptic = Preferences.getInstance().getBooleanPreference("haptic", true)
        val isDarkModeFromSystem = Preferences.getInstance().getBooleanPreference("darkModeFromSystem", true)
        val isDarkModeUser = Preferences.getInstance().getBooleanPreference("darkMode", true)

        // Fields are compared one by one, so a call where nothing changed leaves the state as it
        // was.
        if (_mainSettingsState.value.isLoggedIn != isLoggedIn)
            _mainSettingsState.update { it.copy(isLoggedIn = isLoggedIn) }
        if (_mainSettingsState.value.deleteAccount != showManageAccount)
            _mainSettingsState.update { it.copy(deleteAccount = showManageAccount) }
        if (_mainSettingsState.value.appVersionString != appVersionString)
            _mainSettingsState.update { it.copy(appVersionString = appVersionString) }
        if (_mainSettingsState.value.isHasProduct != buyer)
            _mainSettingsState.update { it.copy(isHasProduct = buyer) }
        if (_mainSettingsState.value.isGoogleBuyer != googleBuyer)
            _mainSettingsState.update { it.copy(isGoogleBuyer = googleBuyer) }
        if (_mainSettingsState.value.emailAddressString != userEmail)
            _mainSettingsState.update { it.copy(emailAddressString = userEmail) }
        if (_mainSettingsState.value.appAndroidIdString != deviceId)
            _mainSettingsState.update { it.copy(appAndroidIdString = deviceId) }

        if (_mainSettingsState.value.isAudioReaderEnabled != isAudioReader)
            _mainSettingsState.update { it.copy(isAudioReaderEnabled = isAudioReader) }
        if (_mainSettingsState.value.isHapticEnabled != haptic)
            _mainSettingsState.update { it.copy(isHapticEnabled = haptic) }
        if (_mainSettingsState.value.isDarkModeSystem != isDarkModeFromSystem)
            _mainSettingsState.update { it.copy(isDarkModeSystem = isDarkModeFromSystem) }
        if (_mainSettingsState.value.isDarkModeUser != isDarkModeUser)
            _mainSettingsState.update { it.copy(isDarkModeUser = isDarkModeUser) }
    }

    /**
     * Rebuilds the alerts screen in one update. The hwid is read from the Pushwoosh instance each
     * time.
     */
    fun setSettingsAlertAccount() {
        val isLoggedIn = Preferences.getInstance().isLoggedIn()
        val isMainAlerts = Preferences.getInstance().getBooleanPreference("pushAlerts", false)
        val pushwooshInstance = Pushwoosh.getInstance()
        try {
            customAlertsTags = MainController.getInstance().pushTagsList
        } catch (_: Exception) {
        }
        val authors = Preferences.getInstance().getStringSetPreference("pushAuthors") ?: HashSet()

        _alertsSettingsState.update {
            it.copy(
                isLoggedIn = isLoggedIn,
                isMainAlertsEnabled = isMainAlerts,
                customAlertsTags = customAlertsTags,
                isNotificationPermissionEnabled = isNotificationPermissionEnabled,
                authorAlertSet = authors,
                hwidString = pushwooshInstance.hwid
            )
        }
    }

    /**
     * Writes the same "pushAlerts" key as the main alerts switch, so a permission result also sets
     * the main alerts setting.
     */
    fun setNotificationPermission(permission: Boolean) {
        Preferences.getInstance().setBooleanPreference("pushAlerts", permission)
        isNotificationPermissionEnabled = permission
        _alertsSettingsState.update { it.copy(isNotificationPermissionEnabled = permission) }
    }

    /**
     * When the default switch is on, the size is forced to 18 whatever is stored. Example: stored
     * "22.0" with the switch off gives 22f; with it on, 18f. The stored text must parse as a
     * float.
     */
    fun setFontSizeSettings() {
        val isDefaultSizeSelected = Preferences.getInstance().getBooleanPreference(Preferences.fontsizeSwitch, false)
        var fontSizeCounter: Float = Preferences.getInstance().getStringPreference(Preferences.fontsizeValue, "18").toFloat()
        if (isDefaultSizeSelected) {
            fontSizeCounter = 18f
        }

        _fontSizeSettingsState.update { it.copy(isDefaultFont = isDefaultSizeSelected, fontSizeValue = fontSizeCounter) }
    }

    /**
     * Collects prodNum from each product object and skips entries without it. An empty array
     * stores an empty set, and a missing key leaves the previous preference unchanged. A
     * non-object entry throws, the exception is caught, and nothing is stored.
     */
    private fun setUserProducts(jsonResponse: JSONObject) {
        try {
            if (jsonResponse.has("products")) {
                val productsSet = HashSet<String>()

                val products = jsonResponse.getJSONArray("products")
                for (i in 0 until products.length()) {
                    val itemObject = products[i] as JSONObject
                    if (itemObject.has("prodNum")) {
                        val prodNum = itemObject.getString("prodNum")
                        productsSet.add(prodNum)
                    }
                }
                Preferences.getInstance().setStringSetPreference("products", productsSet)
            }
        } catch (_: Exception) {
        }
    }

    /**
     * The cookie strings are stored as a Gson list. A non-string entry throws, and the earlier
     * stored cookies stay as they were.
     */
    private fun setUserCookies(jsonResponse: JSONObject) {
        try {
            if (jsonResponse.has("cookies")) {
                val cookiesList: Type = object : TypeToken<ArrayList<String>>() {}.type
                val cookieValues = ArrayList<String>()
                val cookies = jsonResponse.getJSONArray("cookies")
                for (i in 0 until cookies.length()) {
                    cookieValues.add(cookies[i] as String)
                }
                Preferences.getInstance().setObjectPreference("cookies", cookieValues, cookiesList)
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Copies each resubscribe field that is present. Fields missing from the response keep
     * whatever value was stored before.
     */
    private fun setUserResubscribe(response: JSONObject) {
        try {
            if (response.has("resubscribe")) {
                val resubscribeObject = response.getJSONObject("resubscribe")
                if (resubscribeObject == null) {
                    Preferences.getInstance().clearResubscribeUserData()
                } else {
                    if (resubscribeObject.has("status")) {
                        val resubscribeStatus = resubscribeObject.getInt("status")
                        Preferences.getInstance().setIntPreference("resubscribeStatus", resubscribeStatus)
                    }
                    if (resubscribeObject.has("platform")) {
                        val platform = resubscribeObject.getString("platform")
                        Preferences.getInstance().setStringPreference("resubscribePlatform", platform)
                    }
                    if (resubscribeObject.has("expiration")) {
                        val resubscribeExpires = resubscribeObject.getString("expiration")
                        Preferences.getInstance().setStringPreference("resubscribeExpires", resubscribeExpires)
                    }
                    if (resubscribeObject.has("isRenew")) {
                        val resubscribeIsRenew = resubscribeObject.getBoolean("isRenew")
                        Preferences.getInstance().setBooleanPreference("ResubscribeIsRenew", resubscribeIsRenew)
                    }
                }
            }
        } catch (_: Exception) {
        }
    }

    /**
     * An empty inactiveSubscription object clears the stored inactive data; otherwise status and
     * toDate are copied when present.
     */
    private fun setUserInactive(response: JSONObject) {
        try {
            if (response.has("inactiveSubscription")) {
                val inactiveObject = response.getJSONObject("inactiveSubscription")
                if (inactiveObject == null || inactiveObject.length() == 0) {
                    Preferences.getInstance().clearInactiveUserData()
                } else {
                    if (inactiveObject.has("status")) {
                        val status = inactiveObject.getInt("status")
                        Preferences.getInstance().setIntPreference("inactiveStatus", status)
                    }
                    if (inactiveObject.has("toDate")) {
                        // toDate is read as a long and stored under inactiveExpires unchanged.
                        val expires = inactiveObject.getLong("toDate")
                        Preferences.getInstance().setLongPreference("inactiveExpires", expires)
                    }
                }
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Same pattern as setUserProducts but reads productName from limitedOffers, so a missing key
     * keeps the old set and an empty array stores an empty one.
     */
    private fun setLimitedOffers(jsonResponse: JSONObject) {
        try {
            if (jsonResponse.has("limitedOffers")) {
                val productsSet = HashSet<String>()

                val products = jsonResponse.getJSONArray("limitedOffers")
                for (i in 0 until products.length()) {
                    val itemObject = products[i] as JSONObject
                    if (itemObject.has("productName")) {
                        val productName = itemObject.getString("productName")
                        productsSet.add(productName)
                    }
                }
                Preferences.getInstance().setStringSetPreference("limitedOffersPersonal", productsSet)
            }
        } catch (_: Exception) {
        }
    }
    //endregion

    companion object {
        /**
         * The fully qualified class name, available to callers that need a tag for this view
         * model.
         */
        val TAG: String = LoginViewModel::class.java.name
    }
}
