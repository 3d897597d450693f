/*
 * Holds the login screen's input state and runs its login flows. Email, phone, password and SMS
 * code live in state flows. Validity flows are derived from them, and each repository call is
 * wrapped in a LiveData that runs on Dispatchers.Default once observed. Two plain fields carry
 * state between calls: userInfo sets _isPhoneConnected, which requestSms reads, and requestSms
 * stores smsHash, which loginBySms needs. So the lookup must come before the SMS request, and a
 * successful request must come before the SMS login. A successful login writes the user's data
 * into Preferences, and a failed one records the abuse code.
 */
package com.tm.data.model

import android.app.Application
import android.content.Context
import android.util.Log
import android.util.Patterns
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.evmevex.R
import com.tm.activities.LoginActivity
import com.tm.controller.Preferences
import com.tm.data.remote.dto.LoginResponse
import com.tm.data.remote.dto.UserInfo
import com.tm.data.repository.LoginRepository
import com.tm.objects.Result
import com.tm.objects.SmsLoginResult
import com.tm.util.Utils
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

class LoginViewModel(application: Application) :
    AndroidViewModel(application) {

    private val loginRepository: LoginRepository =
        LoginRepository(application.applicationContext)

    private val _email = MutableStateFlow("")
    private val _phone = MutableStateFlow("")
    private val _displayPhone = MutableStateFlow("")
    private val _password = MutableStateFlow("")
    private val _code = MutableStateFlow("")

    var email: String
        get() = _email.value
        set(value) {
            // Stored lowercased with Locale.ENGLISH, so validation and every request see the same
            // address whatever the device locale, avoiding mappings such as Turkish dotted I.
            _email.value = value.lowercase(Locale.ENGLISH)
        }

    /**
     * Reads _displayPhone, which userInfo may replace with the server's number, while _phone keeps
     * what was typed and is the value confirmPhone sends; the setter writes both.
     */
    var phone: String
        get() = _displayPhone.value
        set(value) {
            _phone.value = value
            _displayPhone.value = value
        }

    var password: String
        get() = _password.value
        set(value) {
            _password.value = value
        }

    fun setCode(code: String) {
        _code.value = code
    }

    /**
     * Not a flow: set only inside userInfo from the server's status, reset by clearValues, and
     * checked by requestSms before any SMS is asked for.
     */
    private var _isPhoneConnected: Boolean = false
    fun isPhoneConnected(): Boolean = _isPhoneConnected

    private val isEmailValid: Flow<Boolean> =
        _email.map {
            Patterns.EMAIL_ADDRESS.matcher(it).matches()
        }

    /**
     * Needs a matching email and a display phone of exactly 10 characters: "0501234567" passes,
     * "050-123-4567" (12) fails.
     */
    private val isSmsFormValid: Flow<Boolean> =
        combine(_email, _displayPhone) { email, phone ->
            Patterns.EMAIL_ADDRESS.matcher(email).matches() && phone.length == 10
        }

    /**
     * Passwords of 6 or more characters pass with a valid email, so "abc123" passes and "abc12"
     * fails.
     */
    private val isPasswordFormValid: Flow<Boolean> =
        combine(_email, _password) { email, password ->
            Patterns.EMAIL_ADDRESS.matcher(email).matches() && password.length >= 6
        }

    /**
     * Any code of 5 or more characters counts as valid; its content is not checked.
     */
    private val isCodeValid: Flow<Boolean> =
        _code.map {
            it.length >= 5
        }

    fun isEmailValid(): Flow<Boolean> = isEmailValid
    fun isSmsFormValid(): Flow<Boolean> = isSmsFormValid
    fun isPasswordFormValid(): Flow<Boolean> = isPasswordFormValid
    fun isCodeValid(): Flow<Boolean> = isCodeValid

    /**
     * Email is left as is, while the phone setter clears both phone flows and the SMS state is
     * dropped so a later loginBySms emits null until a new requestSms.
     */
    fun clearValues() {
        phone = ""
        password = ""
        setCode("")
        _isPhoneConnected = false
        smsHash = null
    }

    /**
     * The getter builds a new LiveData on every access, so each read that is observed repeats the
     * lookup.
     */
    val userInfo: LiveData<UserInfo?> get() {
        Log.d(TAG, "getUserInfo: Called")
        return liveData(Dispatchers.Default) {
            val userInfo = loginRepository.getUserInfoByEmail(_email.value)

            // Runs only when the server returns a phone number; the connected flag defaults to
            // false when the status is missing.
            userInfo?.user?.mobilePhone?.let { phone ->
                _isPhoneConnected = userInfo.user.userStatus?.isPhoneEmailConn ?: false
                // The length is checked on the trimmed number, but the untrimmed value is what
                // gets shown.
                if (phone.trim().length == 10 && _isPhoneConnected) _displayPhone.value = phone
            }


            emit(userInfo)
        }
    }

    fun loginByPassword(context: Context): LiveData<LoginResponse?> {
        Log.d(TAG, "loginByPassword: Called")
        return liveData(Dispatchers.Default) {
            val loginInfo = loginRepository.loginByPassword(
                _email.value,
                _password.value
            )
            // The BI action is sent and preferences are written before emit, so observers see
            // stored user data as soon as the response arrives.
            if (loginInfo?.loginStatus == true) {
                LoginActivity.sendBiAction(
                    context,
                    Utils.BI_ACTION_LOGIN_PRE_LOGIN_TYPE,
                    "Next",
                    _email.value
                )
                handleLoginSuccess(loginInfo)
            } else
                handleLoginFailure(loginInfo)

            emit(loginInfo)
        }
    }

    private var smsHash: String? = null

    fun requestSms(context: Context): LiveData<SmsLoginResult> {
        Log.d(TAG, "requestSms: Called")
        // Sent as soon as the method is called, before the LiveData is observed and even when the
        // request then fails.
        LoginActivity.sendBiAction(context,
            Utils.BI_ACTION_LOGIN_SMS_TYPE,
            "Next",
            _email.value)

        return liveData(Dispatchers.Default) {
            if (!_isPhoneConnected) {
                emit(SmsLoginResult.Error)
                return@liveData
            }

            val smsRequestInfo = loginRepository.requestSms(
                _email.value
            )

            if (smsRequestInfo?.success != true) {
                emit(SmsLoginResult.Error)
                return@liveData
            }

            // A success without a hash still counts as an error, because loginBySms cannot run
            // without it.
            if (smsRequestInfo.hash == null) {
                emit(SmsLoginResult.Error)
                return@liveData
            }

            smsHash = smsRequestInfo.hash
            emit(SmsLoginResult.SmsSent)
        }
    }

    fun confirmPhone(): LiveData<SmsLoginResult> {
        Log.d(TAG, "confirmPhone: Called")
        return liveData(Dispatchers.Default) {
            val confirmPhoneInfo = loginRepository.confirmPhone(_email.value, _phone.value)

            if (confirmPhoneInfo?.success == true) {
                emit(SmsLoginResult.EmailSent)
            } else {
                emit(SmsLoginResult.Error)
            }
        }
    }

    fun loginBySms(): LiveData<LoginResponse?> {
        return liveData(Dispatchers.Default) {
            // Copying the var to a local lets the null check smart-cast it for the repository
            // call.
            val smsHash = smsHash
            if (smsHash == null) {
                emit(null)
                return@liveData
            }

            val loginInfo = loginRepository.loginBySms(
                _email.value,
                smsHash,
                _code.value
            )

            if (loginInfo?.loginStatus == true) {
                handleLoginSuccess(loginInfo)
            } else
                handleLoginFailure(loginInfo)
            emit(loginInfo)
        }
    }

    private fun handleLoginSuccess(loginInfo: LoginResponse) {
        // A null user still reaches setUserValues with null fields; user?.userId.toString() then
        // gives the string "null".
        loginInfo.user.let { user ->
            Preferences.getInstance().setUserValues(
                user?.userMail,
                user?.userId.toString(),
                user?.firstName,
                user?.lastName,
                user?.ticket,
                user?.antiAbuseToken
            )
            // Resets the value that handleLoginFailure sets from the server's abuse code.
            Preferences.getInstance().setIntPreference("abuseStatus", 0)

            // Product numbers become strings in a set, so duplicates collapse into one entry.
            val itHashSet: HashSet<String>? = user?.products?.map {
                it.prodNum.toString()
            }?.toHashSet()
            Preferences.getInstance().setStringSetPreference("products", itHashSet)

            Preferences.getInstance().setStringPreference(
                "consultantsAccess",
                if (user?.isAdviser == true) "true" else "false"
            )
            // True only if some special offer equals "AGENT"; a null list or a null user gives
            // false.
            val agentsAccess = user?.specialOffers?.any { it?.specialOffer == "AGENT" } == true
            Preferences.getInstance().setBooleanPreference("agentsAccess", agentsAccess)
            val offersHashSet: HashSet<String?>? =
                user?.limitedOffers?.map {
                    it?.productName
                }?.toHashSet()
            Preferences.getInstance().setStringSetPreference("limitedOffersPersonal", offersHashSet)

            // Without resubscribe data the stored values are cleared; with it, status and isRenew
            // are written only when they are non-null.
            val resubscribe = user?.resubscribe
            if (resubscribe == null) {
                Preferences.getInstance().clearResubscribeUserData()
            } else {
                resubscribe.status?.let {
                    Preferences.getInstance().setIntPreference("resubscribeStatus", it)
                }
                Preferences.getInstance()
                    .setStringPreference("resubscribePlatform", resubscribe.platform)
                Preferences.getInstance()
                    .setStringPreference("resubscribeExpires", resubscribe.expiration)
                resubscribe.isRenew?.let {
                    Preferences.getInstance().setBooleanPreference("ResubscribeIsRenewal", it)
                }
            }
        }
    }
    /**
     * Writes only when an abuse code is present; a null response or user leaves the stored abuse
     * status as it was.
     */
    private fun handleLoginFailure(loginInfo: LoginResponse?) {
        loginInfo?.user?.abuse?.code?.let {
            Preferences.getInstance().setIntPreference("abuseStatus", it)
        }
    }

    fun resetPassword(context: Context): LiveData<Boolean> {
        LoginActivity.sendBiAction(
            context,
            Utils.BI_ACTION_LOGIN_FORGOT_PASSWORD_TYPE,
            context.getString(R.string.link_to_password),
            _email.value
        )
        return liveData(Dispatchers.Default) {
            // Success or Error from the repository becomes true or false for the observer.
            when(loginRepository.resetPassword(_email.value)) {
                is Result.Success -> emit(true)
                is Result.Error -> emit(false)
            }
        }
    }

    companion object {
        val TAG = LoginViewModel::class.java.name
    }
}
