/*
 * Wraps the account and login network calls so each one returns a Kotlin Result instead of
 * throwing. Every method except account deletion reads Utils.isStageMode() on each call and sends
 * its request through either the stage LoginApi or the regular one. A 2xx response becomes
 * Result.success holding the body, which may be null. A non-2xx response or any caught exception
 * becomes a failure with a generic message. Both login paths also set the "agentsAccess"
 * preference when the returned user holds an AGENT special offer, and deletion goes through
 * SsoServiceAdapter.ssoApi.
 */
package com.renvevik.data.repository

import android.util.Log
import com.renvevik.controller.Preferences
import com.renvevik.data.model.DeleteAccountResponse
import com.renvevik.data.model.ExtendedLoginRequest
import com.renvevik.data.model.ExtendedLoginResponse
import com.renvevik.data.model.LoginWMobileRequest
import com.renvevik.data.model.LoginWithSmsOtpRequest
import com.renvevik.data.model.LoginWithSmsOtpResponse
import com.renvevik.data.model.PhoneConfirmationRequest
import com.renvevik.data.model.PhoneConfirmationResponse
import com.renvevik.data.model.RegisterUserRequest
import com.renvevik.data.model.RegisterUserResponse
import com.renvevik.data.model.ResetPasswordRequest
import com.renvevik.data.model.ResetPasswordResponse
import com.renvevik.data.model.UpdateUserDataRequest
import com.renvevik.data.model.UpdateUserDataResponse
import com.renvevik.data.model.UserInfoGraphqlRequest
import com.renvevik.data.model.UserWrapper
import com.renvevik.data.model.Variables
import com.renvevik.data.remote.SsoServiceAdapter
import com.renvevik.data.remote.api.LoginApi
import com.renvevik.util.Utils
import javax.inject.Inject
import javax.inject.Named

class LoginRepository @Inject constructor(
    private val loginApi: LoginApi,
    @Named("stage") private val loginApiStage: LoginApi,
)  {

    companion object {
        /**
         * Holds the fully qualified class name, so log lines carry the package as well as the
         * class name.
         */
        val TAG: String = LoginRepository::class.java.name
        private const val INFO_OP = "GetMailInfo"
        /**
         * The dollar signs are escaped so Kotlin does not interpolate them, letting the GraphQL
         * variables $email and $site reach the server as written; INFO_OP must match the operation
         * name declared in this query.
         */
        private const val INFO_QUERY =
            "query GetMailInfo(\$email: String!, \$site: Site) {user: userLogin(email: \$email) {ssoId: _id mobilePhone isPaying(site: \$site) termsCheck(site: \$site) userStatus {isMailValidated isMobileValidated miniRegStatus isPhoneEmailConn termsAgreement {HTZ TM HDC}}}}"
    }

    /**
     * Unlike the other calls, this returns the body's data field, so success can hold null when
     * either the body or its data is missing.
     */
    suspend fun getUserInfo(email: String): Result<UserWrapper?>{
        return try {
            val userInfoGraphqlRequest = UserInfoGraphqlRequest(INFO_QUERY,Variables(email), INFO_OP)
            // Stage mode is checked per call rather than at construction, so switching it affects
            // the next request without rebuilding the repository.
            val response = if (Utils.isStageMode()) {
                loginApiStage.getUserByEmail(userInfoGraphqlRequest)
            } else {
                loginApi.getUserByEmail(userInfoGraphqlRequest)
            }
            // Retrofit's isSuccessful is true only for 2xx codes; anything else, including 4xx, is
            // reported as a failure without the server's error body.
            if (response.isSuccessful) {
                Result.success(response.body()?.data)
                } else {
                Result.failure(Exception("error"))
            }
        } catch (e: Exception) {
            // This is the only method here that logs a caught exception before returning the
            // generic failure.
            Log.e(TAG, e.message, e)
            Result.failure(Exception("error"))
        }
    }

    /**
     * Sends credentials through the selected API and, on a 2xx response, may grant agents access
     * before returning the body.
     */
    suspend fun loginWithPassword(request: ExtendedLoginRequest):Result<ExtendedLoginResponse?> {
        return try {
            val response = if (Utils.isStageMode()) {
                loginApiStage.login(request)
            } else {
                loginApi.login(request)
            }
            if (response.isSuccessful) {
                // Users holding an "AGENT" special offer get agents access
                response.body()?.user?.specialOffers?.stream()
                    ?.filter { p -> p?.specialOffer == "AGENT" }
                    ?.findAny()
                    ?.ifPresent {
                        Preferences.getInstance().setBooleanPreference("agentsAccess", true)
                    }
                // The body is returned as is, so a 2xx response with an empty body still yields
                // success with null.
                Result.success(response.body())
            } else {
                Result.failure(Exception("error"))
            }
        } catch (e: Exception) {
            Result.failure(Exception("error"))
        }
    }
    /**
     * Sends updated profile data to the selected API and maps the response like the other calls.
     */
    suspend fun updateUserData(request: UpdateUserDataRequest): Result<UpdateUserDataResponse?> {
        return try {
            val response = if (Utils.isStageMode()) {
                loginApiStage.updateUserData(request)
            } else {
                loginApi.updateUserData(request)
            }
            if (response.isSuccessful) {
                Result.success(response.body())
            } else {
                Result.failure(Exception("error"))
            }
        } catch (e: Exception) {
            Result.failure(Exception("error"))
        }
    }
    /**
     * Registration follows the same stage selection and success or failure mapping.
     */
    suspend fun registerUser(request: RegisterUserRequest): Result<RegisterUserResponse?> {
        return try {
            val response = if (Utils.isStageMode()) {
                loginApiStage.registerUser(request)
            } else {
                loginApi.registerUser(request)
            }
            if (response.isSuccessful) {
                Result.success(response.body())
            } else {
                Result.failure(Exception("error"))
            }
        } catch (e: Exception) {
            Result.failure(Exception("error"))
        }
    }

    /**
     * Asks the selected API to send an SMS one-time code; the code itself is submitted later
     * through loginWithSms.
     */
    suspend fun loginWithSmsRequestOtp(request: LoginWithSmsOtpRequest): Result<LoginWithSmsOtpResponse?> {
        return try {
            val response = if (Utils.isStageMode()) {
                loginApiStage.loginWithSmsRequestOtp(request)
            } else {
                loginApi.loginWithSmsRequestOtp(request)
            }
            if (response.isSuccessful) {
                Result.success(response.body())
            } else {
                Result.failure(Exception("error"))
            }
        } catch (e: Exception) {
            Result.failure(Exception("error"))
        }
    }

    /**
     * Completes SMS login and applies the same AGENT check as loginWithPassword, since both return
     * ExtendedLoginResponse.
     */
    suspend fun loginWithSms(request: LoginWMobileRequest): Result<ExtendedLoginResponse?> {
        return try {
            val response = if (Utils.isStageMode()) {
                loginApiStage.loginWithSms(request)
            } else {
                loginApi.loginWithSms(request)
            }
            if (response.isSuccessful) {
                // Users holding an "AGENT" special offer get agents access
                response.body()?.user?.specialOffers?.stream()
                    ?.filter { p -> p?.specialOffer == "AGENT" }
                    ?.findAny()
                    ?.ifPresent {
                        Preferences.getInstance().setBooleanPreference("agentsAccess", true)
                    }
                Result.success(response.body())
            } else {
                Result.failure(Exception("error"))
            }
        } catch (e: Exception) {
            Result.failure(Exception("error"))
        }
    }

    /**
     * Asks the selected API to send a phone confirmation email.
     */
    suspend fun requestPhoneConfirmationEmail(request: PhoneConfirmationRequest): Result<PhoneConfirmationResponse?> {
        return try {
            val response = if (Utils.isStageMode()) {
                loginApiStage.phoneConfirmation(request)
            } else {
                loginApi.phoneConfirmation(request)
            }
            if (response.isSuccessful) {
                Result.success(response.body())
            } else {
                Result.failure(Exception("error"))
            }
        } catch (e: Exception) {
            Result.failure(Exception("error"))
        }
    }

    /**
     * Sends a password reset request through the selected API.
     */
    suspend fun resetPassword(request: ResetPasswordRequest):Result<ResetPasswordResponse?> {
        return try {
            val response = if (Utils.isStageMode()) {
                loginApiStage.resetPassword(request)
            } else {
                loginApi.resetPassword(request)
            }
            if (response.isSuccessful) {
                Result.success(response.body())
            } else {
                Result.failure(Exception("error"))
            }
        } catch (e: Exception) {
            Result.failure(Exception("error"))
        }
    }

    /**
     * Sends each field of DeleteAccountObject as a separate argument plus its headers to
     * SsoServiceAdapter.ssoApi, without consulting stage mode.
     */
    suspend fun deleteAccountCall(deleteAccountObject: DeleteAccountObject):Result<DeleteAccountResponse?> {
        return try {
            val response = SsoServiceAdapter.ssoApi.deleteAccount(
                userType = deleteAccountObject.userType,
                fullName = deleteAccountObject.fullName,
                email = deleteAccountObject.email,
                ssoId = deleteAccountObject.ssoId,
                requestDescription = deleteAccountObject.requestDescription,
                headers = deleteAccountObject.headers
            )
            if (response.isSuccessful) {
                Log.d(TAG,"deleteAccount(): Success $response")
                response.body()
                Result.success(response.body())
            } else {
                Log.e(TAG, "deleteAccount(): An error occurred -> $response")
                // Unlike the other methods, the failure message embeds the response's string form,
                // which can help when reading the cause.
                Result.failure(Exception("error: $response"))
            }
        } catch (e: Exception) {
            // Exceptions here are neither logged nor passed on; callers only see the generic
            // message.
            Result.failure(Exception("error"))
        }
    }

}
