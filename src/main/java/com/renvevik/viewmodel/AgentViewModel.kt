/*
 * Holds the input fields of the agent sign-up, password login and agent verification screens as
 * MutableStateFlows, derives a validity flow per field, and combines these into whole-form
 * StateFlows. Each operation returns a cold Flow that, once collected, usually emits Loading,
 * reads the fields' current values, calls AgentRepository or SsoRepository, and writes results
 * into Preferences. The SMS hash is state shared between calls: it is set by requestSms or by a
 * verified agent without an SSO account, and registerAgent refuses to run until it exists. So
 * verification or an SMS request must be collected before registration.
 */
package com.renvevik.viewmodel

import android.app.Application
import android.content.Context
import android.util.Log
import android.util.Patterns
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.obradex.R
import com.renvevik.controller.Preferences
import com.renvevik.data.model.LoginRequest
import com.renvevik.data.repository.AgentRepository
import com.renvevik.data.repository.SsoRepository
import com.renvevik.objects.Result
import com.renvevik.objects.Status
import com.renvevik.objects.User
import com.renvevik.util.PurchaseUtil
import com.renvevik.util.noWhitespace
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class AgentViewModel(application: Application) : AndroidViewModel(application) {

    private val agentRepository = AgentRepository()
    private val ssoRepository = SsoRepository()
    /**
     * Hash returned by the SMS request; registerAgent emits a bare Error while it is still null.
     */
    private var smsHash: String? = null

    private val _id = MutableStateFlow("")
    private val _firstName = MutableStateFlow("")
    private val _lastName = MutableStateFlow("")
    private val _email = MutableStateFlow("")
    internal val _password = MutableStateFlow("")
    private val _repeatPassword = MutableStateFlow("")
    private val _phone = MutableStateFlow("")
    private val _birthday = MutableStateFlow("")
    private val _isThirdPartyChecked = MutableStateFlow(false)
    private val _isTermsChecked = MutableStateFlow(false)
    private val _isTheMarkerTermsChecked = MutableStateFlow(false)
    private val _code = MutableStateFlow("")

    /**
     * Accepts 5 to 9 digits only, e.g. "12345" passes while "1234" and "12a45" fail; the empty
     * string fails on length.
     */
    val isIdValid: Flow<Boolean> = _id.map { it.length in MIN_ID_LENGTH..MAX_ID_LENGTH && it.all(Char::isDigit) }
    val isFirstNameValid: Flow<Boolean> = _firstName.map { it.isNotEmpty() }
    val isLastNameValid: Flow<Boolean> = _lastName.map { it.isNotEmpty() }
    /**
     * Shared eagerly so its value follows _email from construction even with no collector; it
     * starts as false.
     */
    val isEmailValid: StateFlow<Boolean> = _email.map { Patterns.EMAIL_ADDRESS.matcher(it).matches() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)
    /**
     * Requires at least 6 characters, and the text must still be non-empty after noWhitespace.
     */
    val isPasswordValid: Flow<Boolean> = _password.map { it.length >= MIN_PASSWORD_LENGTH && it.noWhitespace().isNotEmpty() }
    /**
     * Re-evaluated whenever either the first or the repeated password changes.
     */
    val isRepeatPasswordValid: Flow<Boolean> = combine(_password, _repeatPassword) { password, repeatPassword ->
        repeatPassword.isNotEmpty() && password == repeatPassword
    }
    /**
     * Exactly 10 characters, all digits.
     */
    val isPhoneValid: Flow<Boolean> = _phone.map { it.length == PHONE_LENGTH && it.all(Char::isDigit) }
    /**
     * Spaces around the slashes are part of the pattern, so "05 / 03 / 1990" parses but
     * "05/03/1990" does not; the repositories receive the value after noWhitespace.
     */
    internal val birthdayFormat = DateTimeFormatter.ofPattern("dd / MM / yyyy")
    val isBirthdayValid: Flow<Boolean> = _birthday.map {
        try {
            // The parsed date is discarded; only whether parsing throws decides validity.
            LocalDate.parse(it, birthdayFormat)
        } catch (e: DateTimeParseException) {
            return@map false
        }
        true
    }
    /**
     * With eleven sources combine hands the lambda an array, and reduce ANDs it, so every field
     * and all three checkboxes must be true. Being WhileSubscribed, its value starts false and
     * updates only while something collects it, which registerAgent depends on when it reads
     * .value.
     */
    val isRegisterFormValid: StateFlow<Boolean> = combine(
        isIdValid,
        isFirstNameValid,
        isLastNameValid,
        isEmailValid,
        isPasswordValid,
        isRepeatPasswordValid,
        isPhoneValid,
        isBirthdayValid,
        _isThirdPartyChecked,
        _isTermsChecked,
        _isTheMarkerTermsChecked
    ) {
        it.reduce { result, isValid -> result && isValid }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), false)

    /**
     * The login form checks only ID, phone, birthday and the first two checkboxes; email,
     * password, names and the third checkbox are not part of it.
     */
    val isLoggedInFormValid: StateFlow<Boolean> = combine(
        isIdValid,
        isPhoneValid,
        isBirthdayValid,
        _isThirdPartyChecked,
        _isTermsChecked
    ) {
        it.reduce { result, isValid -> result && isValid }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), false)

    /**
     * Email only has to be non-empty here, not match the address pattern; the password must be
     * non-blank and at least 6 characters.
     */
    val isPasswordFormValid: Flow<Boolean> = combine(
        _email, _password
    ) { email, password ->
        email.isNotEmpty() && password.isNotBlank() && password.length >= MIN_PASSWORD_LENGTH
    }

    /**
     * A code passes once it has at least 5 characters.
     */
    val isCodeValid: Flow<Boolean> = _code.map {
        it.isNotEmpty() && it.length >= MIN_CODE_LENGTH
    }

    var id: String
        get() = _id.value
        set(id) { _id.value = id }

    fun setFirstName(name: String) {
        _firstName.value = name
    }

    fun setLastName(name: String) {
        _lastName.value = name
    }

    var email: String
        get() = _email.value
        set(email) { _email.value = email }

    fun setPassword(password: String) {
        _password.value = password
    }

    fun setRepeatPassword(password: String) {
        _repeatPassword.value = password
    }

    var phone: String
        get() = _phone.value
        set(phone) { _phone.value = phone }
    var birthday: String
        get() = _birthday.value
        set(birthday) { _birthday.value = birthday }

    fun setThirdPartyChecked(isChecked: Boolean) {
        _isThirdPartyChecked.value = isChecked
    }

    fun setTermsChecked(isChecked: Boolean) {
        _isTermsChecked.value = isChecked
    }

    fun setTheMarkerTermsChecked(isChecked: Boolean) {
        _isTheMarkerTermsChecked.value = isChecked
    }

    fun setCode(code: String) {
        _code.value = code
    }

    /**
     * Emits Loading, then Agent or Unregistered; only the Agent branch writes agentsAccess, so a
     * non-agent leaves any earlier value in place.
     */
    fun getUserStatus(user: User): Flow<UserStatus> = flow {
        emit(UserStatus.Loading)
        if (isAgent(user)) {
            Preferences.getInstance().setBooleanPreference("agentsAccess", true)
            emit(UserStatus.Agent)
        } else {
            emit(UserStatus.Unregistered)
        }
    }

    /**
     * True only when some special offer equals "AGENT"; a null user or a null offer list gives
     * false.
     */
    fun isAgent(userInfo: User?): Boolean = userInfo?.specialOffers?.any {
        it.specialOffer == "AGENT"
    } ?: false

    /**
     * The log line runs when the flow is created, while the repository call runs on each
     * collection. A positive answer goes to the SSO check, a negative one reports the entered
     * details, and a repository Error becomes ConnectionError.
     */
    fun verifyAgent(context: Context): Flow<VerifyStatus> {
        Log.d(TAG, "verifyAgent: Called")
        return flow {
            emit(VerifyStatus.Loading)

            when (val result = agentRepository.verifyAgent(_id.value)) {
                is Result.Success -> {
                    if (result.value) {
                        handleVerifiedAgent(this, context)
                    } else {
                        notifyVerificationError(this)
                    }
                }
                is Result.Error -> {
                    Log.d(TAG, "verifyAgent: A connection error occurred")
                    emit(VerifyStatus.ConnectionError)
                }
            }
        }
    }

    /**
     * If SSO already knows the entered email, Verified(true) ends the flow without an SMS.
     * Otherwise an SMS is requested for the entered phone and its hash is kept for registerAgent
     * before Verified() with isRegistered false is emitted.
     */
    private suspend fun handleVerifiedAgent(collector: FlowCollector<VerifyStatus>, context: Context) {
        Log.d(TAG, "handleVerifiedAgent: ID ${_id.value} is a verified agent")
        val userInfo = ssoRepository.getUserInfoByEmail(context, _email.value)
        if (userInfo?.user != null) {
            Log.d(TAG, "handleVerifiedAgent: Agent is a registered user")
            collector.emit(VerifyStatus.Verified(true))
        } else {
            when (val result = agentRepository.requestSms(_phone.value)) {
                is Result.Success -> {
                    smsHash = result.value
                    collector.emit(VerifyStatus.Verified())
                }
                is Result.Error -> collector.emit(VerifyStatus.Error(result.value))
            }
        }
    }

    /**
     * Sends the entered details with the birthday passed through noWhitespace; Unverified is
     * emitted only when that report succeeds.
     */
    private suspend fun notifyVerificationError(collector: FlowCollector<VerifyStatus>) {
        val formattedBirthday = _birthday.value.noWhitespace()
        when(val result = agentRepository.notifyError(
            _firstName.value,
            _lastName.value,
            _email.value,
            _phone.value,
            _id.value,
            formattedBirthday
        )) {
            is Result.Success -> collector.emit(VerifyStatus.Unverified)
            is Result.Error -> collector.emit(VerifyStatus.Error(result.value))
        }
    }

    /**
     * Both the form StateFlow and the SMS hash must be ready; smsHash is a mutable property, so it
     * cannot be smart-cast, and the !! relies on the check just above. On success the returned
     * user is stored and agent access is granted.
     */
    fun registerAgent(context: Context): Flow<Status> = flow {
        emit(Status.Loading)

        if (isRegisterFormValid.value && smsHash != null) {
            when (val result = agentRepository.registerAgent(
                _firstName.value,
                _lastName.value,
                _email.value,
                _password.value,
                _phone.value,
                _id.value,
                _birthday.value.noWhitespace(),
                smsHash!!,
                _code.value
            )) {
                is Result.Success -> {
                    handleAuthentication(result.value)
                    Preferences.getInstance().setBooleanPreference("agentsAccess", true)
                    emit(Status.Success)
                }
                is Result.Error -> emit(Status.Error(result.value))
            }
        } else {
            emit(Status.Error())
        }
    }

    /**
     * Returns early with Error() when the login form is invalid. The ID is checked again with the
     * repository before the update, and a negative answer goes to the same error report as in
     * verifyAgent.
     */
    fun updateAgent(): Flow<VerifyStatus> = flow {
        emit(VerifyStatus.Loading)

        if (!isLoggedInFormValid.value) {
            emit(VerifyStatus.Error())
            return@flow
        }

        when (val verifyResult = agentRepository.verifyAgent(_id.value)) {
            is Result.Success -> {
                if (!verifyResult.value) {
                    notifyVerificationError(this)
                    return@flow
                }

                when (val updateResult = agentRepository.updateAgent(
                    _firstName.value,
                    _lastName.value,
                    _email.value,
                    _password.value,
                    _id.value,
                    _birthday.value.noWhitespace()
                )) {
                    is Result.Success -> {
                        Preferences.getInstance().setBooleanPreference("agentsAccess", true)
                        emit(VerifyStatus.Verified())
                    }
                    is Result.Error -> emit(VerifyStatus.Error(updateResult.value))
                }
            }
            is Result.Error -> {
                emit(VerifyStatus.ConnectionError)
            }
        }
    }

    /**
     * Emits no Loading, only Success or Error; on success it replaces any earlier hash, so the
     * last code sent is the one registerAgent uses.
     */
    fun requestSms(): Flow<Status> = flow {
        when (val result = agentRepository.requestSms(_phone.value)) {
            is Result.Success -> {
                smsHash = result.value
                emit(Status.Success)
            }
            is Result.Error -> emit(Status.Error(result.value))
        }
    }

    /**
     * The request combines the site string resource, the entered credentials and the stored
     * advertising ID.
     */
    fun loginByPassword(context: Context): Flow<Status> = flow {
        emit(Status.Loading)

        val email = _email.value
        val password = _password.value
        val advId = Preferences.getInstance().getStringPreference("advertisingId")
        val site = context.getString(R.string.site_int)

        val loginRequest = LoginRequest(site, email, password, advId)

        // A null login response emits an Error after Loading.
        val loginResponse = ssoRepository.getLogin(loginRequest, context)
        if (loginResponse != null) {
            val user = loginResponse.user

            if (user == null) {
                Log.e(TAG, "loginByPassword: Login response success but user is null")
                emit(Status.Error())
            } else {
                // Login success
                // At this point we know that the user is authenticated
                handleAuthentication(user)
                // Unlike the other paths, this can set agentsAccess to false when the logged-in
                // user is not an agent.
                Preferences.getInstance().setBooleanPreference("agentsAccess", isAgent(user))
                // The final status comes from the phone lookup, so a login that succeeded can
                // still end in Error when that lookup returns no user.
                fetchUserPhone(this, context)
            }
        } else {
            emit(Status.Error())
        }
    }

    /**
     * A phone is copied into _phone only when it is non-null and does not contain "nu"; e.g.
     * "0501234567" is stored and a value containing "nu" is skipped. In both cases the result is
     * Success if the lookup returned a user, and Error only if it did not.
     */
    private suspend fun fetchUserPhone(collector: FlowCollector<Status>, context: Context) {
        // Make another request to get user phone
        Log.d(TAG, "fetchUserPhone: Getting user phone for authenticated user")
        val userInfo = ssoRepository.getUserInfoByEmail(context, _email.value)
        val phone = userInfo?.user?.mobilePhone

        if (phone != null && !phone.contains(NULL_PHONE_PREFIX)) {
            _phone.value = phone
            collector.emit(Status.Success)
        } else {
            if (userInfo?.user != null) {
                collector.emit(Status.Success)
            } else {
                collector.emit(Status.Error())
            }
        }
    }

    /**
     * The log line runs at call time; the reset request runs when the flow is collected.
     */
    fun resetPassword(): Flow<Status> {
        Log.d(TAG, "resetPassword: Called")

        return flow {
            emit(Status.Loading)

            when (val result = ssoRepository.resetPassword(_email.value)) {
                is Result.Success -> {
                    emit(Status.Success)
                }
                is Result.Error -> emit(Status.Error(result.value))
            }
        }
    }

    /**
     * Stores the user, resets abuseStatus to 0, saves product numbers as strings (null when the
     * user has none), and sets consultantsAccess to "true" only when isAdviser is exactly true, so
     * null counts as "false". The purchase token is then linked using the application context.
     */
    private fun handleAuthentication(user: User) {
        Preferences.getInstance().setUserValues(user, false)
        Preferences.getInstance().setIntPreference("abuseStatus", 0)
        Preferences.getInstance().setStringSetPreference("products", user.products?.map { it.prodNum.toString() }?.toHashSet())
        Preferences.getInstance().setStringPreference("consultantsAccess", if (user.isAdviser == true) "true" else "false")
        PurchaseUtil.connectTokenToSso(getApplication<Application>().applicationContext)
    }

    private fun handleAuthenticationError(user: User) {
        user.abuse?.let { Preferences.getInstance().setIntPreference("abuseStatus", it.code) }
    }

    /**
     * Verified.isRegistered is true only when SSO already had the entered email. Error carries no
     * message when a form check failed before any request was made.
     */
    sealed class VerifyStatus {
        data class Verified(val isRegistered: Boolean = false): VerifyStatus()

        data class Error(val message: String? = null): VerifyStatus()
        object Unverified: VerifyStatus()
        object Loading: VerifyStatus()
        object ConnectionError: VerifyStatus()
    }

    sealed class UserStatus {
        object Loading: UserStatus()
        object Agent: UserStatus()
        object Unregistered: UserStatus()
        object Unverified: UserStatus()

    }

    companion object {
        val TAG: String = AgentViewModel::class.java.name
        private const val MIN_ID_LENGTH = 5
        private const val MAX_ID_LENGTH = 9
        private const val MIN_PASSWORD_LENGTH = 6
        private const val PHONE_LENGTH = 10
        private const val DATE_LENGTH = 14
        private const val MIN_CODE_LENGTH = 5
        /**
         * Matched with contains, so "nu" anywhere in the phone string excludes it, not just at the
         * start.
         */
        private const val NULL_PHONE_PREFIX = "nu"
    }
}
