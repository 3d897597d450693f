/*
 * Holds the state of an agent sign-up, update and password-login form and turns repository calls
 * into status flows for the UI. Each text field and checkbox is a MutableStateFlow written by a
 * setter or property; validity flows are derived from them and combined into whole-form flags that
 * the action methods read as a gate. The action methods return cold flows, so nothing runs until
 * the UI collects them, and each collection repeats the network calls. An SMS hash stored by
 * verifyAgent or requestSms must be present before registerAgent will proceed, and successful
 * logins or registrations write the user's session into Preferences.
 */
package com.tm.data.model

import android.app.Application
import android.util.Log
import android.util.Patterns
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.tm.controller.Preferences
import com.renvevik.data.remote.dto.AuthorizedUser
import com.tm.data.remote.dto.UserIdInfo
import com.tm.data.repository.AgentRepository
import com.tm.data.repository.LoginRepository
import com.tm.objects.Result
import com.renvevik.objects.Status
import com.tm.util.PurchaseUtil
import com.tm.util.StringUtilKt.noWhitespace
import java.time.LocalDate
import java.time.format.DateTimeFormatter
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
    private val loginRepository = LoginRepository(application.applicationContext)

    companion object {
        val TAG: String = AgentViewModel::class.java.name

        // UI limitations
        private const val MIN_ID_LENGTH = 5
        // Both ID bounds are inclusive: "12345" (5 characters) passes and "1234567890" (10) fails.
        private const val MAX_ID_LENGTH = 9
        private const val MIN_PASSWORD_LENGTH = 6
        private const val MIN_CODE_LENGTH = 5
        private const val PHONE_LENGTH = 10
        // Matches the length of birthdayFormat's output, for example "01 / 02 / 1990" is 2+3+2+3+4
        // = 14 characters.
        private const val DATE_LENGTH = 14
        // Any fetched mobile phone containing this text is ignored by fetchUserPhone.
        private const val NULL_PHONE_PREFIX = "nu"
    }

    // Text fields initial value
    private val _id = MutableStateFlow("")
    private val _firstName = MutableStateFlow("")
    private val _lastName = MutableStateFlow("")
    private val _email = MutableStateFlow("")
    private val _password = MutableStateFlow("")
    private val _repeatPassword = MutableStateFlow("")
    private val _phone = MutableStateFlow("")
    private val _birthday = MutableStateFlow("")
    private val _isThirdPartyChecked = MutableStateFlow(false)
    private val _isTermsChecked = MutableStateFlow(false)
    private val _isTheMarkerTermsChecked = MutableStateFlow(false)
    private val _code = MutableStateFlow("")

    // Form field validation
    val isIdValid: Flow<Boolean> = _id.map { it.length in MIN_ID_LENGTH..MAX_ID_LENGTH }
    val isFirstNameValid: Flow<Boolean> = _firstName.map { it.isNotBlank() }
    val isLastNameValid: Flow<Boolean> = _lastName.map { it.isNotBlank() }
    /**
     * Shared eagerly, so the email check runs from construction even with no subscriber and its
     * value stays current.
     */
    val isEmailValid: StateFlow<Boolean> = _email.map { Patterns.EMAIL_ADDRESS.matcher(it).matches() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)
    val isPasswordValid: Flow<Boolean> = _password.map { it.length >= MIN_PASSWORD_LENGTH }
    /**
     * This compares the repeated value with the password and re-emits when either of them
     * changes.
     */
    val isRepeatPasswordValid: Flow<Boolean> =
        combine(_repeatPassword, _password) { repeatValue, passwordValue -> repeatValue == passwordValue }
    val isPhoneValid: Flow<Boolean> = _phone.map { it.length == PHONE_LENGTH }
    val isBirthdayValid: Flow<Boolean> = _birthday.map {
        // Parsing uses birthdayFormat, so a 14-character string with an impossible day or month
        // still fails.
        it.length == DATE_LENGTH && runCatching { LocalDate.parse(it, birthdayFormat) }.isSuccess
    }
    /**
     * The combine only emits once every source has emitted, and the result becomes true only when
     * all eleven checks are true. Because it is shared WhileSubscribed, its value is only
     * recomputed while the UI collects it; registerAgent reads this value, so the form must be
     * observed for that check to see current input.
     */
    val isRegisterFormValid: StateFlow<Boolean> = combine(
        *arrayOf(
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
        )
    ) { values -> values.all { it } }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), false)

    /**
     * A smaller gate used by updateAgent: it does not check names, email, password or the marker
     * terms box. Like the register flag, its value only tracks input while something collects it.
     */
    val isLoggedInFormValid: StateFlow<Boolean> = combine(
        *arrayOf(
            isIdValid,
            isPhoneValid,
            isBirthdayValid,
            _isThirdPartyChecked,
            _isTermsChecked
        )
    ) { values -> values.all { it } }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), false)

    /**
     * Computes email and password validity directly from the raw fields rather than reusing
     * isEmailValid and isPasswordValid.
     */
    val isPasswordFormValid: Flow<Boolean> =
        combine(_email, _password) { emailValue, passwordValue ->
            Patterns.EMAIL_ADDRESS.matcher(emailValue).matches() && passwordValue.length >= MIN_PASSWORD_LENGTH
        }
    val isCodeValid: Flow<Boolean> = _code.map { it.length >= MIN_CODE_LENGTH }

    val id
        get() = _id.value
    var email
        get() = _email.value
        set(value) {
            _email.value = value
        }
    var phone
        get() = _phone.value
        set(value) {
            _phone.value = value
        }
    var birthday
        get() = _birthday.value
        set(value) {
            _birthday.value = value
        }

    fun setFirstName(name: String) {
        _firstName.value = name
    }

    fun setLastName(name: String) {
        _lastName.value = name
    }

    fun setId(id: String) {
        _id.value = id
    }

    fun setPassword(password: String) {
        _password.value = password
    }

    fun setRepeatPassword(password: String) {
        _repeatPassword.value = password
    }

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
     * Cold flow: each collector emits Loading, then looks up the saved user ID. A repository error
     * and a found non-agent user both give Unverified, an agent also sets the agentsAccess
     * preference, and a null user means Unregistered.
     */
    val userStatus: Flow<UserStatus> = flow {

        emit(UserStatus.Loading)

        // Get user id from logged in user
        val id = Preferences.getInstance().getUserId()!!
        val result = loginRepository.getUserInfoById(id)

        if (result is Result.Error) {
            emit(UserStatus.Unverified)
        } else if (result is Result.Success) {
            if (isAgent(result.value)) {
                Preferences.getInstance().setBooleanPreference("agentsAccess", true)
                emit(UserStatus.Agent)
            } else if (result.value != null) {
                emit(UserStatus.Unverified)
            } else {
                emit(UserStatus.Unregistered)
            }
        }
    }

    /**
     * Set by a successful SMS request and required by registerAgent; a later request overwrites
     * it.
     */
    private var smsHash: String? = null
    private val birthdayFormat = DateTimeFormatter.ofPattern("dd / MM / yyyy")

    // true if user has Agent special offer
    private fun isAgent(user: UserIdInfo?): Boolean {
        // A null user or null offer list counts as not an agent.
        return user?.specialOffers?.any { it.specialOffer == "AGENT" } == true
    }

    // Register flow
    fun verifyAgent(): Flow<VerifyStatus> {

        // Logged when the flow is created, not when it is collected.
        Log.d(TAG, "verifyAgent: Called")

        return flow {
            emit(VerifyStatus.Loading)

            // A false result leads to reporting the failed verification, while a repository error
            // becomes ConnectionError rather than Error.
            val result = agentRepository.verifyAgent(id)

            if (result is Result.Success) {
                val isVerified = result.value

                if (isVerified) {
                    this.handleVerifiedAgent()
                } else {
                    this.notifyVerificationError()
                }
            } else if (result is Result.Error) {
                Log.d(TAG, "verifyAgent: A connection error occurred")
                emit(VerifyStatus.ConnectionError)
            }
        }
    }

    // Called when an agent succeeds the verification process
    private suspend fun FlowCollector<VerifyStatus>.handleVerifiedAgent() {
        Log.d(TAG, "handleVerifiedAgent: ID $id is a verified agent")

        // Verify if user is already registered
        val userInfo = loginRepository.getUserInfoByEmail(email)
        // An already registered email ends the flow with Verified(isRegistered = true) and no SMS
        // is sent, so smsHash stays unset for registerAgent.
        val isRegistered = userInfo?.user != null

        if (isRegistered) {
            // Email is already registered
            Log.d(TAG, "handleVerifiedAgent: Agent is a registered user")
            this.emit(VerifyStatus.Verified(isRegistered = true))
            return
        }

        // Request SMS
        val smsResult = agentRepository.requestSms(phone)

        if (smsResult is Result.Success) {
            val hash = smsResult.value
            smsHash = hash

            this.emit(VerifyStatus.Verified())
        } else if (smsResult is Result.Error) {
            this.emit(VerifyStatus.Error(smsResult.value))
        }
    }

    // Called after verification fails to report the failed verification
    private suspend fun FlowCollector<VerifyStatus>.notifyVerificationError() {
        // The reported details are taken from the current field values; the UI then sees
        // Unverified only if the report itself succeeds.
        val errorResult = agentRepository.notifyError(
            _firstName.value,
            _lastName.value,
            email,
            phone,
            id,
            birthday.noWhitespace()
        )

        if (errorResult is Result.Success) {
            // Agent not verified
            this.emit(VerifyStatus.Unverified)
        } else if (errorResult is Result.Error) {
            this.emit(VerifyStatus.Error(errorResult.value))
        }
    }

    fun registerAgent(): Flow<Status> = flow {
        emit(Status.Loading)

        // Fails without a message if the form gate is false or no SMS hash has been stored by
        // verifyAgent or requestSms.
        if (!isRegisterFormValid.value || smsHash == null) {
            emit(Status.Error())
            return@flow
        }

        val encryptedHash = smsHash!!

        val result = agentRepository.registerAgent(
            _firstName.value,
            _lastName.value,
            email,
            _password.value,
            phone,
            id,
            birthday.noWhitespace(),
            encryptedHash,
            _code.value
        )

        if (result is Result.Success) {
            val data = result.value
            // The session is stored before agentsAccess is set and before Success is emitted.
            this@AgentViewModel.handleAuthentication(data)
            Preferences.getInstance().setBooleanPreference("agentsAccess", true)

            emit(Status.Success)
        } else if (result is Result.Error) {
            emit(Status.Error(result.value))
        }
    }

    // Update flow
    fun updateAgent(): Flow<VerifyStatus> = flow {
        emit(VerifyStatus.Loading)
        // On success this re-runs the agent check before updating; a non-agent ID goes through
        // notifyVerificationError, so the update call is skipped.
        if (!isLoggedInFormValid.value) {
            emit(VerifyStatus.Error())
            return@flow
        }

        val verifyResult = agentRepository.verifyAgent(id)

        if (verifyResult is Result.Error) {
            emit(VerifyStatus.ConnectionError)
            return@flow
        }

        if (verifyResult is Result.Success && !verifyResult.value) {
            notifyVerificationError()
            return@flow
        }

        // Names and password sent here are not covered by isLoggedInFormValid.
        val result = agentRepository.updateAgent(
            _firstName.value,
            _lastName.value,
            email,
            _password.value,
            id,
            birthday.noWhitespace()
        )

        if (result is Result.Success) {
            Preferences.getInstance().setBooleanPreference("agentsAccess", true)

            // Uses the default isRegistered = false.
            emit(VerifyStatus.Verified())
        } else if (result is Result.Error) {
            emit(VerifyStatus.Error(result.value))
        }
    }

    // Request SMS code
    fun requestSms(): Flow<Status> = flow {
        // No Loading state is emitted here, unlike the other actions.
        val result = agentRepository.requestSms(phone)

        if (result is Result.Success) {
            val hash = result.value
            smsHash = hash
            emit(Status.Success)
        } else if (result is Result.Error) {
            emit(Status.Error(result.value))
        }
    }

    fun loginByPassword(): Flow<Status> = flow {
        emit(Status.Loading)
        val result = loginRepository.loginByPassword(email, _password.value)
        // A null response counts as a failed login, and the UI gets the first server message or
        // null when the list is empty or absent.
        val loginStatus = result?.loginStatus == true

        if (!loginStatus) {
            emit(Status.Error(result?.message?.getOrNull(0)))
            // Store the abuse status reported for the failed login
            result?.user?.let { handleAuthenticationError(it) }
            return@flow
        }

        val data = result?.user
        if (data == null) {
            Log.e(TAG, "loginByPassword: Login response success but user is null")
            emit(Status.Error())
            return@flow
        }
        // Stores the session and resets abuseStatus to 0 before the agent flag is derived with the
        // same AGENT offer test as isAgent.
        this@AgentViewModel.handleAuthentication(data)

        // Check if the authenticated user is agent
        val hasAgentAccess = data.specialOffers?.any { it.specialOffer == "AGENT" } ?: false
        Preferences.getInstance().setBooleanPreference("agentsAccess", hasAgentAccess)

        // Success is only emitted inside fetchUserPhone, so a login whose follow-up email lookup
        // returns no user ends in Error even though the session is already saved.
        fetchUserPhone()
    }

    // Uses get user info by email endpoint to get the user phone
    private suspend fun FlowCollector<Status>.fetchUserPhone() {
        Log.d(TAG, "fetchUserPhone: Getting user phone for authenticated user")
        // Try getting user info by email to get mobile phone that might be available
        val userInfo = loginRepository.getUserInfoByEmail(email)
        val mobilePhone = userInfo?.user?.mobilePhone

        // Use this phone if available
        if (mobilePhone != null && !mobilePhone.contains(NULL_PHONE_PREFIX)) {
            this@AgentViewModel._phone.value = mobilePhone
            this.emit(Status.Success)

            return
        } else if (userInfo?.user != null) {
            this.emit(Status.Success)

            return
        } else {
            this.emit(Status.Error())
        }
    }

    fun resetPassword(): Flow<Status> {
        Log.d(TAG, "resetPassword: Called")
        return flow {
            emit(Status.Loading)
            val result = loginRepository.resetPassword(email)

            if (result is Result.Success) {
                emit(Status.Success)
            } else if (result is Result.Error) {
                emit(Status.Error(result.value))
            }
        }
    }

    private fun handleAuthentication(data: AuthorizedUser) {
        Preferences.getInstance().setUserValues(
            data.userMail,
            data.userId.toString(),
            data.firstName,
            data.lastName,
            data.ticket,
            data.antiAbuseToken
        )
        Preferences.getInstance().setIntPreference("abuseStatus", 0)
        // Products are stored as their product numbers in string form, or null when the user has
        // no product list.
        Preferences.getInstance().setStringSetPreference("products",
            data.products?.map { it.prodNum.toString() }?.toHashSet())
        // A null isAdviser is stored as "false".
        Preferences.getInstance().setStringPreference("consultantsAccess",
            if (data.isAdviser == true) "true" else "false")
        PurchaseUtil.connectTokenToSso(getApplication<Application>().applicationContext)
    }

    private fun handleAuthenticationError(user: AuthorizedUser) {
        // Only written when the response carries an abuse code; otherwise the stored abuseStatus
        // is left as it was.
        user.abuse?.code?.let { Preferences.getInstance().setIntPreference("abuseStatus", it.toInt()) }
    }

    /**
     * States emitted by userStatus, starting with Loading.
     */
    sealed class UserStatus {
        object Unverified : UserStatus()
        object Unregistered : UserStatus()
        object Agent : UserStatus()
        object Loading : UserStatus()
    }

    sealed class VerifyStatus {
        /**
         * isRegistered is true only when handleVerifiedAgent finds the email already registered.
         */
        data class Verified(val isRegistered: Boolean = false) : VerifyStatus()
        object Unverified : VerifyStatus()
        object Loading : VerifyStatus()
        /**
         * The message is null when a form gate fails and comes from the repository result
         * otherwise.
         */
        data class Error(val message: String? = null) : VerifyStatus()
        /**
         * Emitted only when the agent verification call itself returns an error.
         */
        object ConnectionError : VerifyStatus()
    }

}
