/*
 * Runs the screen where a user types the SMS code sent to their phone to finish logging in. The
 * phone, email and hash come from the fragment arguments. A non-blank code turns the button into
 * its active state, and pressing it sends the code with the hash to NewSsoUtil.newSsoLogin, with
 * this fragment as the listener. The result comes back through handleNewLoginResponse. Asking to
 * send the code again calls NewSsoUtil.ssoSmsLogin, whose answer can replace the hash through
 * handleSmsResponse. Response code 3 slides up a full-screen panel whose link posts the email to
 * the reset-password service, and most user steps also log analytics events.
 */
package com.renvevik.fragments.forceLogin

import android.app.ProgressDialog
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.textfield.TextInputLayout
import com.obradex.R
import com.obradex.databinding.FragmentSmsLoginBinding
import com.renvevik.activities.ForceLoginActivity
import com.renvevik.activities.SettingsActivity
import com.renvevik.analytics.AnalyticsHub
import com.renvevik.controller.Preferences
import com.renvevik.interfaces.LoginListener
import com.renvevik.interfaces.SmsListener
import com.renvevik.util.NewSsoUtil
import com.renvevik.util.PurchaseUtil
import com.renvevik.util.Utils

import org.json.JSONObject

import kotlin.math.roundToInt

/**
 * Implements LoginListener and SmsListener so that NewSsoUtil can report results back to it. It
 * passes itself as the callback target when it submits the code and when it asks for a new one.
 */
class SmsLoginFragment : Fragment(), LoginListener, SmsListener {

    companion object {
        private val TAG = SmsLoginFragment::class.java.simpleName
        /**
         * Height-to-width ratio of the panel's background. It also scales the screen height to get
         * the distance the panel slides in and out.
         */
        private const val ABUSE_BG_RATIO = 1.22f
    }

    private lateinit var binding: FragmentSmsLoginBinding

    /**
     * Internal rather than private, so other code in the module can read or set it. It fills the
     * panel text and is sent in both the login and reset-password requests.
     */
    internal var email: String? = null
    private var phone: String? = null
    /**
     * Sent as "id" with the code. It starts from the fragment arguments and is replaced each time
     * a resend succeeds, so the newest hash always goes with the next submission.
     */
    private var hash: String? = null

    /**
     * Built once per view creation, and only used to show a short busy state after a resend
     * request.
     */
    private lateinit var dialog: ProgressDialog

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Reads the arguments before the setup calls below, because setTitle, setAbuseLayout and
        // the requests all use phone and email. If there are no arguments, all three stay null.
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentSmsLoginBinding.inflate(inflater, container, false)

        arguments?.let { bundle ->
            phone = bundle.getString("phone")
            email = bundle.getString("email")
            hash = bundle.getString("hash")
        }

        // The setup calls below touch separate views, so their order does not matter. Each relies
        // on binding having been set on the line above.
        dialog = Utils.getProgressDialog(requireContext())

        setToolbar()
        setTitle()
        setFieldsListeners()
        setHintText()
        setAbuseLayout()
        sendBiImpression()

        return binding.root
    }

    private fun setToolbar() {
        // ForceLoginActivity and SettingsActivity each close the flow their own way. Any other
        // host gets a normal back press.
        binding.toolbar.setNavigationOnClickListener {
            when (activity) {
                is SettingsActivity -> {
                    (activity as SettingsActivity).closeLoginFlow()
                }
                is ForceLoginActivity -> {
                    (activity as ForceLoginActivity).onClosePressed()
                }
                else -> {
                    activity?.onBackPressed()
                }
            }
        }
    }

    private fun setTitle() {
        binding.number.text = phone
    }

    private fun setFieldsListeners() {
        // The tag stores which drawable the button shows, so the click handler can tell the active
        // and inactive states apart. It starts inactive because the code field is empty.
        binding.button.tag = R.drawable.arrow_white_blue

        binding.inputCode.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                try {
                    // Any typing clears an earlier error, so a server message does not linger
                    // while the user edits the code.
                    binding.layoutCode.error = ""
                    // A blank code, such as "" or "   ", puts the button back to inactive. Any
                    // other content makes it active, so the code's format is never checked here.
                    if (s.isNullOrBlank()) {
                        binding.button.tag = R.drawable.arrow_white_blue
                        binding.button.setImageDrawable(
                            ContextCompat.getDrawable(requireContext(), R.drawable.arrow_white_blue)
                        )
                    } else {
                        binding.button.tag = R.drawable.arrow_blue_yellow
                        binding.button.setImageDrawable(
                            ContextCompat.getDrawable(requireContext(), R.drawable.arrow_blue_yellow)
                        )
                    }
                } catch (e: Exception) {
                    Log.e(TAG, e.message, e)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        binding.button.setOnClickListener {
            // Submits only while the tag shows the active arrow. Pressing with an empty field
            // shows a local error instead of sending a request.
            if (binding.button.tag != null && binding.button.tag == R.drawable.arrow_blue_yellow) {
                try {
                    // Any failure while logging analytics is ignored, so the code is still
                    // submitted.
                    AnalyticsHub.getInstance()?.action(
                        null,
                        null,
                        Utils.BI_ACTION_REGISTRATION_WALL_LOGIN_SMS_CODE_SEND_TYPE,
                        null,
                        null,
                        null,
                        null,
                        null,
                        "Yellow Next",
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
                        "Submit sms code",
                        null,
                        null,
                        null,
                        null
                    )
                } catch (_: Exception) {
                }

                submitSmsCodeForm()
            } else {
                // Reached only while the field is blank, since the tag changes on every edit.
                binding.layoutCode.error = getString(R.string.force_login_sms_code_error)
            }
        }

        binding.didNotArriveAction.setOnClickListener {
            try {
                AnalyticsHub.getInstance()?.action(
                    null,
                    null,
                    Utils.BI_ACTION_REGISTRATION_WALL_LOGIN_SMS_CODE_SEND_AGAIN_TYPE,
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
                    "Submit sms code",
                    null,
                    null,
                    null,
                    null
                )
            } catch (_: Exception) {
            }

            // The dialog hides after a fixed 2000 ms, whatever happens to the request. The new
            // hash, if any, arrives later through handleSmsResponse.
            dialog.show()
            Handler(Looper.getMainLooper()).postDelayed({
                dialog.hide()
            }, 2000)

            // Asks for a new code for the same phone and email, with this fragment as the
            // SmsListener.
            NewSsoUtil.ssoSmsLogin(
                this@SmsLoginFragment,
                phone,
                email,
                "Login",
                "Marketing",
                "Registration Wall"
            )
        }
    }

    private fun setHintText() {

        // A hint style set before the layout is measured may not take effect. If the view is
        // already laid out with no layout pending, the style is applied at once. Otherwise it is
        // applied on the next layout pass.
        fun setTextAppearance(layout: TextInputLayout) {
            when {
                ViewCompat.isLaidOut(layout) && !layout.isLayoutRequested -> {
                    layout.setHintTextAppearance(R.style.TextAppearance_Register_Hint)
                    layout.setHintTextColor(
                        ContextCompat.getColorStateList(
                            layout.context,
                            R.color.off_white
                        )
                    )
                }
                else -> {
                    layout.addOnLayoutChangeListener(object: View.OnLayoutChangeListener {
                        override fun onLayoutChange(
                            v: View?,
                            left: Int,
                            top: Int,
                            right: Int,
                            bottom: Int,
                            oldLeft: Int,
                            oldTop: Int,
                            oldRight: Int,
                            oldBottom: Int
                        ) {
                            // Removes itself first, so the style is applied only once and not on
                            // every later relayout.
                            layout.removeOnLayoutChangeListener(this)

                            layout.setHintTextAppearance(R.style.TextAppearance_Register_Hint)
                            layout.setHintTextColor(
                                ContextCompat.getColorStateList(
                                    layout.context,
                                    R.color.off_white
                                )
                            )
                        }
                    })
                }
            }
        }

        setTextAppearance(binding.layoutCode)
    }

    private fun setAbuseLayout() {

        // Sets the panel to the full screen width and keeps the background's aspect ratio. For
        // example, a width of 1080 px gives 1080 × 1.22 = 1317.6, which rounds to 1318 px.
        val params = binding.abuseLayout.layoutParams as RelativeLayout.LayoutParams
        params.width = Utils.getScreenWidth(activity)
        params.height = (params.width * ABUSE_BG_RATIO).roundToInt()
        binding.abuseLayout.layoutParams = params

        // Loads the background without blocking. If the binding cannot be reached when the image
        // arrives, the error is only logged.
        Glide.with(this)
            .load(R.drawable.new_abuse_login_bg)
            .into(object : SimpleTarget<Drawable?>() {
                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable?>?
                ) {
                    try {
                        binding.abuseLayout.background = resource
                    } catch (e: Exception) {
                        Log.e(TAG, e.message, e)
                    }
                }
            })

        // Fills the email into the panel text, then finds where the link phrase appears in it. All
        // three spans below cover that same range, from startIndex up to endIndex, not including
        // endIndex.
        val text = String.format(getString(R.string.force_login_login_abuse_text), email)
        val linkText = getString(R.string.force_login_login_abuse_link_text)
        val startIndex: Int = text.indexOf(linkText)
        val endIndex: Int = startIndex + linkText.length

        val spannableString = SpannableStringBuilder(text)
        spannableString.setSpan(UnderlineSpan(), startIndex, endIndex, 0)
        spannableString.setSpan(
            ForegroundColorSpan(Utils.getColor(activity, R.color.force_login_abuse_link_text)),
            startIndex,
            endIndex,
            0
        )
        spannableString.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {

                    try {
                        AnalyticsHub.getInstance()?.action(
                            null,
                            null,
                            Utils.BI_ACTION_REGISTRATION_WALL_LOGIN_ABUSE_SEND_MAIL_TYPE,
                            null,
                            null,
                            null,
                            null,
                            null,
                            linkText,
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
                            "Abuse",
                            null,
                            null,
                            null,
                            null
                        )
                    } catch (_: Exception) {
                    }

                    // Builds the body for the reset-password request, sending the same "site"
                    // value as the login request and the email.
                    val jsonObject = JSONObject()
                    try {
                        jsonObject.put("site", "10")
                        jsonObject.put("userMail", email)
                    } catch (_: Exception) {
                    }

                    // Sends the request through NewSsoUtil, with this fragment's activity as the
                    // context, the string resource as the message and the number 1 as a further
                    // argument.
                    NewSsoUtil.sendSimpleJsonRequest(
                        activity,
                        null,
                        getString(R.string.reset_password_url_new_service),
                        jsonObject,
                        1,
                        getString(R.string.sso_updating_message)
                    )

                }
            },
            startIndex,
            endIndex,
            0
        )

        val abuseText = binding.abuseLayout.findViewById<TextView>(R.id.abuse_text)
        abuseText.text = spannableString
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan, and
        // the link would do nothing.
        abuseText.movementMethod = LinkMovementMethod.getInstance()

        binding.abuseLayout.findViewById<View>(R.id.abuse_close).setOnClickListener {
            try {
                hideAbuseLayout()
            } catch (e: Exception) {
                Log.e(TAG, e.message, e)
            }
        }
    }

    private fun submitSmsCodeForm() {
        // Hides the keyboard before the request so that an error message under the field is not
        // covered.
        Utils.hideKeyboard(activity)

        val jsonObject = JSONObject()
        try {
            jsonObject.put("site", "10")
            // Sends the field's current text as a string. The click handler has already made sure
            // it is not blank.
            jsonObject.put("otp", "${binding.inputCode.text}")
            jsonObject.put("anonymousId", Preferences.getInstance().deviceAndroidId)
            jsonObject.put("email", email)
            // Sends hash as "id". Its value is the latest one from a successful resend, or the one
            // from the arguments if there was none.
            jsonObject.put("id", hash)
            jsonObject.put("termsChk", "off")
            jsonObject.put("responseType", "APP_MOBILE_LOGIN")
        } catch (e: Exception) {
            Log.e(TAG, e.message, e)
        }

        // Sends the request with this fragment as the LoginListener, and the outcome arrives in
        // handleNewLoginResponse.
        NewSsoUtil.newSsoLogin(
            this,
            getString(R.string.login_sms_url_new_service),
            jsonObject
        )
    }

    /**
     * Maps the server result onto the screen. -1 shows a general error, 0 clears the error and
     * finishes the login, 2 shows the server's own message under the field, and 3 opens the panel.
     * Any other code changes nothing.
     */
    override fun handleNewLoginResponse(responseCode: Int, responseMessage: String) {
        when (responseCode) {
            -1 -> {
                binding.layoutCode.error = getString(R.string.general_error)
            }
            0 -> {
                binding.layoutCode.error = ""
                onSuccessSmsVerification()
            }
            2 -> {
                binding.layoutCode.error = responseMessage
            }
            3 -> {
                showAbuseLayout()
            }
        }
    }

    private fun onSuccessSmsVerification() {
        try {
            // Runs the follow-up steps after login before leaving the screen. An exception in any
            // of them is logged and leaves the user on this screen.
            Utils.setReadingListIds(requireContext())
            PurchaseUtil.connectTokenToSso(activity)

            // Inside ForceLoginActivity the user is sent to the main screen. Any other host
            // activity is closed with a fade.
            val activity = activity as? ForceLoginActivity
            when {
                activity != null -> {
                    activity.goToMainScreen()
                }
                else -> {
                    requireActivity().finish()
                    requireActivity().overridePendingTransition(
                        R.anim.fade_in,
                        R.anim.fade_out
                    )
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, e.message, e)
        }
    }

    private fun showAbuseLayout() {
        try {
            // Starts the panel below the screen and slides it to its place in 1000 ms. For
            // example, a screen height of 2000 px gives a start offset of 2000 × 1.22 = 2440 px.
            val down = (Utils.getScreenHeight(activity) * ABUSE_BG_RATIO).roundToInt()
            val translate = down.toFloat()
            val animate = TranslateAnimation(
                0f,
                0f,
                translate,
                0f
            )

            animate.duration = 1000
            // fillAfter holds the last frame until the listener clears the animation. By then the
            // view is already visible at its own position.
            animate.fillAfter = true
            animate.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}
                override fun onAnimationRepeat(animation: Animation) {}
                override fun onAnimationEnd(animation: Animation) {
                    binding.abuseLayout.clearAnimation()
                }
            })

            binding.abuseLayout.startAnimation(animate)
            // Makes the panel and the gray layer visible at once, so the animation shows the panel
            // moving up from below.
            binding.abuseLayout.visibility = View.VISIBLE
            binding.grayLayout.visibility = View.VISIBLE

            val activity = activity as? ForceLoginActivity
            if (activity != null) {
                // Only ForceLoginActivity supports lockTop. Under any other host the panel opens
                // without it.
                activity.lockTop()
            }

            sendAbuseBiImpression()
        } catch (e: Exception) {
            Log.e(TAG, e.message, e)
        }
    }

    private fun hideAbuseLayout() {
        try {
            val down = (Utils.getScreenHeight(activity) * ABUSE_BG_RATIO).roundToInt()
            val translate = down.toFloat()
            // Mirrors showAbuseLayout, sliding the panel from its place down by the same offset in
            // 1000 ms.
            val animate = TranslateAnimation(
                0f,
                0f,
                0f,
                translate
            )

            animate.duration = 1000
            animate.fillAfter = true
            animate.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}
                override fun onAnimationRepeat(animation: Animation) {}
                override fun onAnimationEnd(animation: Animation) {
                    // Sets the panel to GONE only once the animation has ended, so the slide-down
                    // stays visible. The gray layer below is hidden straight away.
                    binding.abuseLayout.visibility = View.GONE
                    binding.abuseLayout.clearAnimation()
                }
            })

            binding.abuseLayout.startAnimation(animate)
            binding.grayLayout.visibility = View.GONE

            val activity = activity as? ForceLoginActivity
            if (activity != null) {
                activity.unlockTop()
            }
        } catch (e: Exception) {
            Log.e(TAG, e.message, e)
        }
    }

    override fun onResume() {
        super.onResume()

        // Unlocks the top every time the screen resumes, which undoes a lockTop left from an open
        // panel.
        val activity = activity as? ForceLoginActivity
        if (activity != null) {
            activity.unlockTop()
        }
    }

    private fun sendBiImpression() {
        try {
            // Logs that the SMS code screen was shown, once each time the view is created.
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
                "Submit sms code",
                null,
                null,
                null,
                null
            )
        } catch (e: Exception) {
            Log.e(TAG, e.message, e)
        }
    }

    private fun sendAbuseBiImpression() {
        try {
            // Logs that the panel was shown, and is called only from showAbuseLayout.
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
                "Abuse",
                null,
                null,
                null,
                null
            )
        } catch (e: Exception) {
            Log.e(TAG, e.message, e)
        }
    }

    override fun handleSmsResponse(success: Boolean, s_hash: String?) {
        // On failure the current hash is kept, so a failed resend does not clear the value used
        // for the next submission.
        if (success)
            hash = s_hash
    }
}
