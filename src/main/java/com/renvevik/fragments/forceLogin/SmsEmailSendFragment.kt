/*
 * Shows the screen telling the user a confirmation message was sent, and on each resume asks the
 * pre-login service whether the email now has a connected phone; when it does, it requests an SMS
 * login and, on success, replaces itself with SmsLoginFragment. Email, phone and two flags come
 * from the arguments bundle in onCreateView and feed every request and the screens it opens. The
 * "did not arrive" button resends the confirmation on its first tap and opens customer service on
 * later taps. The fragment passes itself to NewSsoUtil as each listener, so replies return through
 * its handle methods.
 */
package com.renvevik.fragments.forceLogin

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.obradex.R
import com.obradex.databinding.FragmentSmsEmailSendBinding
import com.renvevik.activities.ForceLoginActivity
import com.renvevik.activities.SettingsActivity
import com.renvevik.analytics.AnalyticsHub
import com.renvevik.interfaces.PreLoginListener
import com.renvevik.interfaces.SmsListener
import com.renvevik.interfaces.SsoRequestListener
import com.renvevik.util.NewSsoUtil
import com.renvevik.util.Utils

import org.json.JSONObject

class SmsEmailSendFragment : Fragment(), PreLoginListener, SmsListener, SsoRequestListener {
    private lateinit var binding: FragmentSmsEmailSendBinding
    private lateinit var dialog: ProgressDialog
    /**
     * Either may be null when the arguments lack them; null values are passed along as-is to
     * requests and bundles.
     */
    private var email: String? = null
    private var phone: String? = null
    private var checkedTerms: Boolean = false
    private var connectedPhone: Boolean = false
    /**
     * Flips to true after the first resend, which changes what the did-not-arrive button does and
     * which analytics type and label both buttons record.
     */
    private var actionPressed: Boolean = false
    /**
     * Set once an SMS login succeeds so later resumes stop polling; nothing in this class resets
     * it.
     */
    private var smsLoginShown: Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = FragmentSmsEmailSendBinding.inflate(inflater, container, false)
        (arguments)?.let {
            email = it.getString("email")
            phone = it.getString("phone")
            checkedTerms = it.getBoolean("checkedTerms")
            connectedPhone = it.getBoolean("connectedPhone")
        }

        // Created here because the resend click handler shows it, and the lateinit field would
        // throw if it were read before this assignment.
        dialog = Utils.getProgressDialog(requireContext())

        setToolbar()
        setFieldsListeners()

        sendBiImpression()


        return binding.root
    }


        private fun setToolbar() {
            // Closing depends on the host: SettingsActivity and ForceLoginActivity each get their
            // own close method, and any other activity falls back to back navigation.
            binding.toolbar.setNavigationOnClickListener { _ ->
                if (activity is SettingsActivity)
                    (activity as SettingsActivity).closeLoginFlow()
                else if (activity is ForceLoginActivity)
                    (activity as ForceLoginActivity).onClosePressed()
                else activity?.onBackPressed()
            }
        }

        private fun setFieldsListeners() {

            binding.didNotArriveAction.setOnClickListener {
                try {
                    val actionType: Int
                    val eventInfo: String
                    // Before the first tap the button means resend, and afterwards it means
                    // customer service, so the analytics type and label follow the same flag.
                    if (actionPressed) {
                        actionType = Utils.BI_ACTION_REGISTRATION_WALL_LOGIN_MAIL_CONFIRMATION_CUSTOMER_SERVICE_TYPE
                        eventInfo = getString(R.string.customer_service)
                    } else {
                        actionType = Utils.BI_ACTION_REGISTRATION_WALL_LOGIN_MAIL_CONFIRMATION_RESEND_TYPE
                        eventInfo = getString(R.string.send_again_text)
                    }

                    AnalyticsHub.getInstance()?.action(
                        null,
                        null,
                        actionType,
                        null,
                        null,
                        null,
                        null,
                        null,
                        eventInfo,
                        "Registration Wall",
                        "Login",
                        "Marketing",
                        null,
                        null,
                        null,
                        null,
                        null,
                        "registration_wall",
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        email,
                        null
                    )
                } catch (_: Exception) {
                }

                if (actionPressed) {
                    // SettingsActivity is told which fragment to load by passing that fragment's
                    // class name as a string extra.
                    val settingsIntent = Intent(activity, SettingsActivity::class.java)
                    settingsIntent.putExtra(
                        "loadFragmentClassName",
                        "com.renvevik.fragments.settings.CustomerServiceFragment"
                    )
                    startActivity(settingsIntent)
                    requireActivity().overridePendingTransition(
                        R.anim.slide_right_in,
                        R.anim.slide_left_out
                    )
                } else {
                    dialog.show()
                    // The dialog is hidden after a fixed 2000 ms on the main looper, whenever the
                    // resend request actually answers.
                    Handler(Looper.getMainLooper()).postDelayed({
                        dialog.hide()
                    }, 2000)
                    // The confirmation JSON is built from both email and phone, and the three
                    // trailing strings match the labels used in the analytics calls.
                    NewSsoUtil.sendSsoPostRequest(
                        this as SsoRequestListener, getString(R.string.send_confirmation_email_url_new_service),
                        Utils.getEmailPhoneConfirmationJson(
                            email,
                            phone
                        ),
                        "Login", "Marketing", "Registration Wall"
                    )
                    // Changing the title and button text and setting actionPressed here makes the
                    // next tap on this button open customer service instead of resending.
                    binding.title.text = getString(R.string.force_login_sms_email_send_again_title)
                    binding.didNotArriveAction.setText(R.string.customer_service)
                    actionPressed = true
                }
            }

            binding.passwordLogin.setOnClickListener {
                try {
                    // The label records whether the second message has already been sent when the
                    // user picks password login.
                    val eventInfo: String =
                        if (actionPressed) "2nd mail was sent"
                        else "Connect phone to mail"

                    AnalyticsHub.getInstance()?.action(
                        null,
                        null,
                        Utils.BI_ACTION_REGISTRATION_WALL_LOGIN_MAIL_CONFIRMATION_PASSWORD_TYPE,
                        null,
                        null,
                        null,
                        null,
                        null,
                        getString(R.string.send_again_text),
                        "Registration Wall",
                        "Login",
                        "Marketing",
                        null,
                        null,
                        null,
                        null,
                        null,
                        "registration_wall",
                        null,
                        null,
                        null,
                        eventInfo,
                        null,
                        null,
                        email,
                        null
                    )
                } catch (_: Exception) {
                }


                try {
                    // Phone is not forwarded, so MainLoginFragment receives only the email and the
                    // two flags read at creation.
                    val bundle = Bundle()
                    bundle.putString("email", email)
                    bundle.putBoolean("checkedTerms", checkedTerms)
                    bundle.putBoolean("connectedPhone", connectedPhone)

                    val fragment = MainLoginFragment()
                    fragment.arguments = bundle

                    // Replacing the content view with a back-stack entry means back returns to
                    // this fragment, whose onResume then runs the connection check again.
                    activity?.supportFragmentManager
                        ?.beginTransaction()
                        ?.setCustomAnimations(
                            R.anim.slide_left_in,
                            R.anim.fade_out,
                            R.anim.fade_in,
                            R.anim.slide_left_out
                        )
                        ?.replace(
                            android.R.id.content,
                            fragment,
                            MainLoginFragment::class.simpleName
                        )
                        ?.addToBackStack(MainLoginFragment::class.simpleName)
                        ?.commit()
                } catch (e: Exception) {
                }

            }
        }

        /**
         * Runs on onResume until the SMS login screen has been shown, so returning from the mail
         * app checks again whether the phone is now connected.
         */
        private fun checkSmsConnected() {
            val ssoJSON = JSONObject()
            try {
                ssoJSON.put("site", "10")
                ssoJSON.put("email", email)
            } catch (e: Exception) {
            }
            // Only the email is passed, and the reply arrives in handlePreLoginResponse.
            NewSsoUtil.ssoPreLoginNew(
                this as PreLoginListener, email,
                null, null, null
            )
        }

        override fun handlePreLoginResponse(
            responseCode: Int, responseMessage: String,
            checkedTerms: Boolean, connectedPhone: Boolean,
            mailConfirmed: Boolean, isMiniReg: Boolean,
            phoneNumber: String
        ) {
            // An SMS login is requested only when the response code is 0 and the account reports a
            // connected phone. The connectedPhone parameter shadows the field, and the field is
            // not updated.
            if (responseCode == 0 && connectedPhone) {
                try {
                    // This uses the phone read from the arguments, not the phoneNumber returned by
                    // pre-login.
                    NewSsoUtil.ssoSmsLogin(
                        this as SmsListener,
                        phone,
                        email,
                        null,
                        null,
                        null
                    )
                } catch (e: Exception) {
                }
            }
        }

        override fun handleSmsResponse(success: Boolean, hash: String?) {
            // On failure nothing happens, so the next onResume checks again.
            if (success) {
                // Set before the transaction so returning from SmsLoginFragment does not start
                // another SMS login.
                smsLoginShown = true
                val bundle = Bundle()
                bundle.putString("email", email)
                bundle.putString("phone", phone)
                // The hash from the SMS response is handed to SmsLoginFragment together with the
                // same email and phone.
                bundle.putString("hash", hash)
                val fragment = SmsLoginFragment()
                fragment.arguments = bundle
                activity?.supportFragmentManager
                    ?.beginTransaction()
                    ?.setCustomAnimations(
                        R.anim.slide_left_in,
                        R.anim.fade_out, R.anim.fade_in, R.anim.slide_left_out
                    )
                    ?.replace(
                        android.R.id.content,
                        fragment,
                        SmsLoginFragment::class.simpleName
                    )
                    ?.addToBackStack(SmsLoginFragment::class.simpleName)
                    ?.commit()
            }
        }

        override fun onResume() {
            super.onResume()
            // Once smsLoginShown is true, resumes no longer contact the pre-login service.
            if (!smsLoginShown) {
                checkSmsConnected()
            }
            // unlockTop is called only when the host is ForceLoginActivity; other hosts are left
            // as they are.
            if (activity is ForceLoginActivity) {
                (activity as ForceLoginActivity).unlockTop()
            }
        }

        /**
         * The resend result is ignored; the only visible effect of a resend is the timed dialog.
         */
        override fun handleSsoResponse(responseCode: Int, responseMessage: String) {
        }

    private fun sendBiImpression() {
        try {
            // Called from onCreateView, so it is recorded again whenever the view is rebuilt, for
            // example when returning through the back stack.
            AnalyticsHub.getInstance()?.impression(
                null,
                null,
                null,
                null,
                null,
                "Registration Wall",
                "Login",
                "Marketing",
                null,
                null,
                null,
                null,
                "registration_wall",
                null,
                "Connect phone to mail",
                null,
                null,
                email,
                null
            )
        } catch (_: Exception) {
        }
    }


        companion object {
            private val TAG = SmsEmailSendFragment::class.simpleName
        }
    }
