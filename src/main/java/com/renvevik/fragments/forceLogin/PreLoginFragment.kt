/*
 * Collects an email on a pre-login screen, checks it as the user types, and on submit either flips
 * a stage, debug or test preference flag (when the text equals one of six configured strings) or
 * passes the lowercased email to NewSsoUtil.ssoPreLoginNew. The fragment passes itself as the
 * PreLoginListener, so the result returns through handlePreLoginResponse, which on success pushes
 * MainLoginFragment with the email and account flags. The button's tag holds a drawable id that
 * records whether the submit button is in its enabled state; the text watcher, the click listener
 * and handlePreLoginResponse all read or write it. When the host is a SettingsActivity with an
 * abuseEmail, a sliding panel offers a reset-password link. The reset result arrives through
 * onSuccess or onFail and is shown in an AlertDialog whose "try again" button resends the request.
 */
package com.renvevik.fragments.forceLogin

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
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
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.textfield.TextInputLayout
import com.obradex.R
import com.obradex.databinding.FragmentPreLoginBinding
import com.renvevik.activities.ForceLoginActivity
import com.renvevik.activities.SettingsActivity
import com.renvevik.analytics.AnalyticsHub
import com.renvevik.controller.Preferences
import com.renvevik.interfaces.INetworkListener
import com.renvevik.interfaces.PreLoginListener
import com.renvevik.util.NewSsoUtil
import com.renvevik.util.Utils

import kotlin.math.roundToInt

import org.json.JSONObject

/**
 * Also acts as the INetworkListener for the reset-password request, so that request's result
 * arrives at onSuccess and onFail below.
 */
@Deprecated("Deprecated")
class PreLoginFragment: Fragment(), PreLoginListener, INetworkListener {

    /**
     * Read once in onCreateView and otherwise left alone; it feeds the abuse text, the reset
     * request and the abuse analytics calls.
     */
    private var abuseEmail: String? = null

    /**
     * Assigned in onCreateView; any listener or callback that touches it before that would throw,
     * since it is lateinit.
     */
    private lateinit var binding: FragmentPreLoginBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = FragmentPreLoginBinding.inflate(inflater, container, false)

        // The keyboard is hidden whenever the root layout itself takes focus, so moving focus off
        // the email field dismisses the keyboard.
        val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        binding.parentLayout.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                imm.hideSoftInputFromWindow(v.windowToken, 0)
            }
        }

        // Runs only on Android 15 and later. The root gets only a top padding equal to the system
        // bar inset, so content clears the status bar while the sides and bottom stay flush.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            binding.parentLayout.setOnApplyWindowInsetsListener { v, windowInsets ->
                val insets = windowInsets.getInsets(
                    WindowInsetsCompat.Type.systemBars()
                )

                // Apply only the top system bar inset as padding to the view.
                v.setPadding(
                    0,
                    insets.top,
                    0,
                    0
                )

                // Return CONSUMED if you don't want the window insets to keep passing down the hierarchy.
                windowInsets
            }
        }

        // Looked up on the host activity, not in this fragment's layout, so the safe call skips it
        // when the host has no such view.
        val blueBackground = activity?.findViewById<ImageView>(R.id.blue_background)
        blueBackground?.visibility = View.VISIBLE

        // Listeners and the hint style are set up before the abuse check, so the email field works
        // the same in both states. sendBiImpression fires on every view creation, including
        // re-creation when returning from the back stack.
        setToolbar()
        setFieldsListeners()
        setHintText()
        sendBiImpression()

        // The email is read only when the host is a SettingsActivity. A non-null abuseEmail is what switches
        // this screen into the abuse state with the sliding panel.
        abuseEmail = (activity as? SettingsActivity)?.abuseEmail

        // The panel must be sized in setAbuseLayout before showAbuseLayout, because both use the
        // same 0.68 screen-height value for the panel height and the slide distance.
        abuseEmail?.let {
            setAbuseLayout()
            showAbuseLayout()
        }

        return binding.root
    }

    private fun setToolbar() {
        binding.toolbar.setNavigationOnClickListener {
            closeScreen()
        }
    }

    /**
     * Routes every close to the host's own exit handler. Both the toolbar and each mode-string
     * branch of submitPreLoginForm end here.
     */
    private fun closeScreen() {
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

    /**
     * The tag starts at arrow_white_blue, the disabled state. The button is treated as enabled
     * only while the tag equals arrow_blue_yellow.
     */
    private fun setFieldsListeners() {
        binding.button.tag = R.drawable.arrow_white_blue
        binding.inputEmail.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
            override fun afterTextChanged(s: Editable?) {
                if (s?.isNotEmpty() == true && android.util.Patterns.EMAIL_ADDRESS.matcher(s).matches()
                    && binding.button.tag == R.drawable.arrow_white_blue) {
                    binding.button.tag = R.drawable.arrow_blue_yellow
                    binding.layoutEmail.error = ""
                    animButton(true)

                } else if (s?.isNotEmpty() == true && android.util.Patterns.EMAIL_ADDRESS.matcher(s).matches()) {
                    binding.layoutEmail.error = ""

                } else if (binding.button.tag != null && s != null && !android.util.Patterns.EMAIL_ADDRESS.matcher(s).matches()
                    && binding.button.tag == R.drawable.arrow_blue_yellow){
                    binding.button.tag = R.drawable.arrow_white_blue
                    binding.layoutEmail.error = getString(R.string.email_error_message)
                    animButton(false)
                }
            }
        })
        // The six mode strings skip the tag check, so they submit even though they fail the email
        // pattern. Any other text needs the yellow tag, or the field shows an error and the click
        // returns before analytics and submission.
        binding.button.setOnClickListener {
            val email = binding.inputEmail.text.toString()
            if (email == resources.getString(R.string.stage_mode_on_user) ||
                email == resources.getString(R.string.stage_mode_off_user) ||
                email == resources.getString(R.string.debug_mode_on_user) ||
                email == resources.getString(R.string.debug_mode_off_user)||
                email == resources.getString(R.string.test_mode_on_user) ||
                email == resources.getString(R.string.test_mode_off_user)
            ) {
                // do nothing
            } else {
                if (binding.button.tag != R.drawable.arrow_blue_yellow) {
                    binding.layoutEmail.error = getString(R.string.force_login_email_error)
                    return@setOnClickListener
                }
            }

            // BI
            try {
                // The analytics action carries the raw typed text. A failure here is only logged
                // and does not stop submitPreLoginForm.
                AnalyticsHub.getInstance()?.action(null, null, Utils.BI_ACTION_REGISTRATION_WALL_PRE_LOGIN_TYPE, null, null,
                    null, null,  null, "Yellow Next", "Registration Wall", "Login", "Marketing", null,
                    null, null, null, null, "registration_wall", null, null, null, "Mail-only form",
                    null, null, binding.inputEmail.text.toString(), null )
            } catch (e: Exception) {
                Log.e(TAG, e.message, e)
            }

            submitPreLoginForm()
        }
    }

    companion object {

        private val TAG = PreLoginFragment::class.java.simpleName
    }

    /**
     * Loads the named animation asset and plays it once, because repeatCount is zero. true plays
     * the forward animation and false plays the reverse one.
     */
    private fun animButton(enableBtn: Boolean) {
        binding.button.setAnimation(if (enableBtn) "btn_anim.json" else "btn_back_anim.json")
        binding.button.repeatCount = 0
        binding.button.playAnimation()
    }

    /**
     * Compares the raw, non-lowercased text against each mode string in turn. The first match
     * stores its flag, shows a toast and closes the screen without any network call. Only text
     * matching none of them reaches the pre-login request.
     */
    private fun submitPreLoginForm() {

        Utils.hideKeyboard(activity as Activity?)

        if (binding.inputEmail.text.toString() == resources.getString(R.string.stage_mode_on_user)) {
            Preferences.getInstance().setBooleanPreference("stageModeOn", true)
            Toast.makeText(requireContext(), "You Are Now In Stage Mode", Toast.LENGTH_LONG).show()
            closeScreen()

        } else if (binding.inputEmail.text.toString() == resources.getString(R.string.stage_mode_off_user)) {
            Preferences.getInstance().setBooleanPreference("stageModeOn", false)
            Toast.makeText(requireContext(), "You Are Now In Regular Mode", Toast.LENGTH_LONG).show()
            closeScreen()

        } else if (binding.inputEmail.text.toString() == resources.getString(R.string.debug_mode_on_user)) {
            Preferences.getInstance().setBooleanPreference("debugModeOn", true)
            Toast.makeText(requireContext(), "You Are Now In Debug Mode", Toast.LENGTH_LONG).show()
            closeScreen()

        } else if (binding.inputEmail.text.toString() == resources.getString(R.string.debug_mode_off_user)) {
            Preferences.getInstance().setBooleanPreference("debugModeOn", false)
            Toast.makeText(requireContext(), "You Are Now In Debug Off Mode", Toast.LENGTH_LONG).show()
            closeScreen()
        }else if (binding.inputEmail.text.toString() == resources.getString(R.string.test_mode_on_user)) {
            Preferences.getInstance().setBooleanPreference("testModeOn", true)
            Toast.makeText(requireContext(), "You Are Now In Test Mode", Toast.LENGTH_LONG).show()
            closeScreen()

        }  else if (binding.inputEmail.text.toString() == resources.getString(R.string.test_mode_off_user)) {
            Preferences.getInstance().setBooleanPreference("testModeOn",false)
            Toast.makeText(requireContext(), "You Are Now In Test Off Mode", Toast.LENGTH_LONG).show()
            closeScreen()
        }else {

            val json = JSONObject()
            try {
                json.put("site", "10")
                json.put("email", binding.inputEmail.text.toString().lowercase())
            } catch (e: Exception) {
            }

            // The lowercased email is sent with the fragment itself as the listener, so the
            // response is handled in handlePreLoginResponse.
            NewSsoUtil.ssoPreLoginNew(
                this,
                binding.inputEmail.text.toString().lowercase(),
                "Login",
                "Marketing",
                "Registration Wall"
            )
        }
    }

    /**
     * Applies the hint style at once if the layout has been laid out and has no pending layout
     * pass. Otherwise it waits for the next layout change, using a listener that removes itself so
     * the style is applied only once.
     */
    private fun setTextAppearance(textInputLayout: TextInputLayout) {
        // in case that the view is laid out and not in transition,
        if (textInputLayout.isLaidOut && !textInputLayout.isLayoutRequested) {
            textInputLayout.setHintTextAppearance(R.style.TextAppearance_Register_Hint)
            textInputLayout.setHintTextColor(
                ContextCompat.getColorStateList(
                    textInputLayout.context,
                    R.color.off_white
                )
            )
        } else {
            // if the view is in transition, wait until is this done and stops
            textInputLayout.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // remove the listener to avoid further calls to onLayoutChange
                    v.removeOnLayoutChangeListener(this)
                    // The cast holds because the listener is registered only on the
                    // TextInputLayout passed in.
                    val view = v as TextInputLayout
                    view.setHintTextAppearance(R.style.TextAppearance_Register_Hint)
                    view.setHintTextColor(
                        ContextCompat.getColorStateList(
                            view.context,
                            R.color.off_white
                        )
                    )
                }
            })
        }
    }

    /**
     * Applies the hint style to the email field's layout through setTextAppearance.
     */
    private fun setHintText() {
        val emailInput = binding.layoutEmail
        setTextAppearance(emailInput)
    }




    /**
     * A responseCode of 0 means success: the field error is cleared, isMiniReg is saved to
     * preferences and navigation follows. Any other code shows responseMessage under the field. In
     * both cases the button image is reset to btn_go and the tag is set to yellow, so the next
     * click passes the enabled check without retyping.
     */
    override fun handlePreLoginResponse(
        responseCode: Int,
        responseMessage: String,
        checkedTerms: Boolean,
        connectedPhone: Boolean,
        mailConfirmed: Boolean,
        isMiniReg: Boolean,
        phoneNumber: String?
    ) {
        if (responseCode == 0) {
            binding.layoutEmail.error = ""

            Preferences.getInstance().setBooleanPreference("isMiniReg", isMiniReg)

            onSuccessPreLogin(checkedTerms, connectedPhone, phoneNumber)

        } else {
            binding.layoutEmail.error = responseMessage
        }

        Glide.with(this)
            .load(R.drawable.btn_go)
            .into(binding.button)

        binding.button.tag = R.drawable.arrow_blue_yellow
    }


    /**
     * Passes the lowercased email and the three account values to MainLoginFragment under fixed
     * keys, which the receiving fragment must read by the same names.
     */
    private fun onSuccessPreLogin(
        checkedTerms: Boolean, connectedPhone: Boolean,
        phoneNumber: String?
    ){
        try {

            val bundle = Bundle().apply {
                putString("email", binding.inputEmail.text.toString().lowercase())
                putBoolean("checkedTerms", checkedTerms)
                putBoolean("connectedPhone", connectedPhone)
                putString("phoneNumber", phoneNumber)
            }

            // Replaces whatever fills the activity's content frame, not a container inside this
            // fragment. The transaction goes on the back stack, so Back returns to this screen and
            // runs onResume again. Any exception during the transaction is only logged.
            val mainLoginFragment = MainLoginFragment().apply { arguments = bundle }

            // Replace the current fragment with the new fragment
            activity?.supportFragmentManager?.beginTransaction()?.setCustomAnimations(
                R.anim.slide_left_in,
                R.anim.fade_out,
                R.anim.fade_in,
                R.anim.slide_left_out
            )?.replace(
                android.R.id.content,
                mainLoginFragment,
                MainLoginFragment::class.simpleName
            )?.addToBackStack(MainLoginFragment::class.simpleName)?.commit()


        } catch (e: Exception) {
            Log.e(TAG, e.message, e)
        }
    }

    /**
     * Calls unlockTop on a ForceLoginActivity host each time this screen becomes active again, for
     * example after popping back from MainLoginFragment.
     */
    override fun onResume() {
        super.onResume()
        if (activity is ForceLoginActivity) {
            (activity as ForceLoginActivity).unlockTop()
        }
    }

    private fun sendBiImpression() {
        try {
            AnalyticsHub.getInstance()?.impression(null, null, null, null,null,
                "Registration Wall", "Login", "Marketing", null, null, null, null,
                "registration_wall", null,  "Mail-only form", null, null, null, null)

        } catch (e: Exception) {
            Log.e(TAG, e.message, e)
        }
    }

    /**
     * Sets the panel to full screen width and 68% of screen height; for example, a 2000 px tall
     * screen gives 1360 px. The background drawable loads asynchronously, and a failure while
     * setting it is ignored.
     */
    private fun setAbuseLayout() {
        var layoutParams = binding.abuseLayout.layoutParams as RelativeLayout.LayoutParams
        layoutParams.width = Utils.getScreenWidth(activity)
        layoutParams.height = (Utils.getScreenHeight(activity) * 0.68f).roundToInt()
        binding.abuseLayout.layoutParams = layoutParams

        Glide.with(this).load(R.drawable.new_abuse_login_bg)
            .into(object : SimpleTarget<Drawable>() {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    try {
                        binding.abuseLayout.background = resource
                    } catch (e: Exception) {
                    }
                }
            })

        // Set abuse text with link to reset password
        val resetPasswordFormattedText = String.format(getString(R.string.force_login_login_abuse_text), abuseEmail)
        // The link text must occur inside the formatted message, so that indexOf gives a valid
        // start. For example, a 14-character link found at index 30 gets its underline, color and
        // click spans over 30 to 44.
        val resetPasswordLinkText = getString(R.string.force_login_login_abuse_link_text)
        val linkStartIndex = resetPasswordFormattedText.indexOf(resetPasswordLinkText, 0)
        val linkEndIndex = linkStartIndex + resetPasswordLinkText.length

        val abuseTextSpannableString = SpannableStringBuilder(resetPasswordFormattedText)
        abuseTextSpannableString.setSpan(UnderlineSpan(), linkStartIndex, linkEndIndex, 0)
        abuseTextSpannableString.setSpan(ForegroundColorSpan(Utils.getColor(activity, R.color.force_login_abuse_link_text)), linkStartIndex, linkEndIndex, 0)
        // A tap on the link logs the analytics action, then sends the reset request for
        // abuseEmail. A failed analytics call is ignored so the request is still sent.
        val abuseOnClickSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // BI
                try {
                    AnalyticsHub.getInstance()?.action(null, null, Utils.BI_ACTION_REGISTRATION_WALL_LOGIN_ABUSE_SEND_MAIL_TYPE, null, null,
                        null, null, null, resetPasswordLinkText, "Registration Wall", "Login", "Marketing",
                        null, null, null, null, null,  "registration_wall", null,  null, null,
                        "Abuse", null, null, abuseEmail, null)
                } catch (e: Exception) {
                }
                sendResetPassword()
            }
        }
        abuseTextSpannableString.setSpan(
            abuseOnClickSpan, linkStartIndex, linkEndIndex, 0)

        val abuseText = binding.abuseLayout.findViewById<TextView>(R.id.abuse_text)
        abuseText.text = abuseTextSpannableString
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan, and the
        // link would do nothing.
        abuseText.movementMethod = LinkMovementMethod.getInstance()

        // The close button runs hideAbuseLayout, and any exception from it is logged rather than
        // thrown.
        binding.abuseLayout.findViewById<View>(R.id.abuse_close).setOnClickListener {
            try {
                hideAbuseLayout()
            } catch (e: Exception) {
                Log.e(TAG, e.message, e)
            }
        }
    }

    /**
     * Slides the panel up from an offset equal to its own height to its laid-out position over one
     * second. The overlay and panel are made visible in the same pass. Clearing the animation at
     * the end leaves the view at its real layout position. Any exception is silently dropped.
     */
    private fun showAbuseLayout() {
        try {
            // Calc animation to start from the bottom
            val animHeight = (Utils.getScreenHeight(activity) * 0.68f).roundToInt()
            val animation: Animation = TranslateAnimation(0f, 0f, animHeight.toFloat(), 0f)
            animation.duration = 1000L
            animation.fillAfter = true
            animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {

                }

                override fun onAnimationEnd(animation: Animation) {
                    binding.abuseLayout.clearAnimation()
                }

                override fun onAnimationRepeat(animation: Animation) {
                }
            })
            binding.abuseLayout.startAnimation(animation)

            binding.abuseLayout.visibility = View.VISIBLE
            binding.grayLayout.visibility = View.VISIBLE

            // Calls lockTop on a ForceLoginActivity host while the panel is shown; hideAbuseLayout
            // makes the matching unlockTop call.
            if(activity is ForceLoginActivity){
                (activity as ForceLoginActivity).lockTop()
            }

            // Send BI impression
            sendAbuseBiImpression()
        } catch (e: Exception) {
        }
    }

    /**
     * Mirrors showAbuseLayout by sliding the panel down by the same height. The gray overlay
     * disappears at once, but the panel stays visible, held at its end offset by fillAfter, until
     * the end callback sets it GONE. It is set GONE before clearAnimation, so it does not flash
     * back at its laid-out position.
     */
    private fun hideAbuseLayout() {
        try {
            // Calc animation to end at the bottom - "when it starts the animation it takes layoutParams.height into consideration"
            val animHeight = (Utils.getScreenHeight(activity) * 0.68f).roundToInt()
            val animation: Animation = TranslateAnimation(0f, 0f, 0f, animHeight.toFloat())
            animation.duration = 1000L
            animation.fillAfter = true
            animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {
                }

                override fun onAnimationEnd(animation: Animation) {
                    binding.abuseLayout.visibility = View.GONE
                    binding.abuseLayout.clearAnimation()
                }

                override fun onAnimationRepeat(animation: Animation) {
                }
            })
            binding.abuseLayout.startAnimation(animation)


            binding.grayLayout.visibility = View.GONE

            if(activity is ForceLoginActivity){
                (activity as ForceLoginActivity).unlockTop()
            }

        } catch (e: Exception) {
        }
    }

    /**
     * Sends the abuse-panel impression with abuseEmail attached. It is called from
     * showAbuseLayout, so it fires each time the panel is shown.
     */
    private fun sendAbuseBiImpression() {
        try {
            AnalyticsHub.getInstance()?.impression(null, null, null, null,null,
                "Registration Wall", "Login", "Marketing", null, null, null, null,
                "registration_wall", null,  "Abuse", null, null, abuseEmail, null)

        } catch (e: Exception) {
            Log.e(TAG, e.message, e)
        }
    }

    /**
     * Expects a JSONObject with a "status" field. "success" shows the confirmation dialog with
     * configuration 2, while "failure" or "error" shows the server's "message" with configuration
     * 3. Any other status shows nothing. A failed cast or a missing key is logged and sent to
     * onFail.
     */
    override fun onSuccess(result: Any) {
        try {
            val jsonResponse = result as JSONObject
            when (jsonResponse.getString("status")) {
                "success" -> {
                    val guide = getString(R.string.successful_reset_password_message)
                    val newTitle = getString(R.string.reset_password1)
                    displayMessage(newTitle,guide, 2)
                }
                "failure", "error" -> {
                    val newTitle = getString(R.string.error)
                    val guide = jsonResponse.getString("message")
                    displayMessage(newTitle,guide, 3)
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, e.message, e)
            onFail(e)
        }
    }

    /**
     * Ignores the exception's details and always shows the generic error text with the single
     * neutral button.
     */
    override fun onFail(e: java.lang.Exception) {
        val newTitle = getString(R.string.error)
        val guide = resources.getString(R.string.general_error)
        displayMessage(newTitle,guide, 3)
    }

    /**
     * Checks connectivity before showing anything. When offline, the given title and message are
     * dropped and the network error dialog, with its "try again" button, is shown instead.
     * requireActivity throws if the fragment is detached.
     */
    private fun displayMessage(
        title: String?,
        message: String?,
        buttonsConfiguration: Int
    ) {
        if (!Utils.isOnline(requireActivity().baseContext)) {
            this.onNetworkError()
        } else {
            this.setAlertDialog(title, message, buttonsConfiguration)
        }
    }

    /**
     * Button configurations: 1 gives positive "try again" plus negative "close", 2 gives a single
     * negative "confirm", and any other value gives a single neutral "confirm". The title view and
     * divider are found by platform resource names. Only a title equal to the error string turns
     * them red, and failures in that styling are logged.
     */
    private fun setAlertDialog(
        title: String?,
        message: String?,
        buttonsConfiguration: Int
    ) {
        val builder = AlertDialog.Builder(activity)
        if (title != null) {
            builder.setCustomTitle(
                Utils.getAlertDialogCustomTitleView(
                    activity,
                    title
                )
            )
        }
        if (message != null) {
            builder.setMessage(message)
        }
        val alert: AlertDialog = when (buttonsConfiguration) {
            1 -> builder
                .setPositiveButton(getString(R.string.try_again), dialogClickListener)
                .setNegativeButton(getString(R.string.close_button), dialogClickListener)
                .show()

            2 -> builder
                .setNegativeButton(getString(R.string.confirm_button), dialogClickListener)
                .show()

            else -> builder
                .setNeutralButton(getString(R.string.confirm_button), dialogClickListener)
                .show()
        }
        val textViewId = resources.getIdentifier("android:id/alertTitle", null, null)
        val alertTitleTextView = alert.window!!.decorView.findViewById<View>(textViewId) as TextView
        if(title == getString(R.string.error)){
            try {
                val alertTitleTextViewTextColor =
                    resources.getColor(R.color.red_exclusive)
                alertTitleTextView.setTextColor(
                    alertTitleTextViewTextColor
                )
                val dividerId = resources.getIdentifier("android:id/titleDivider", null, null)
                val divider = alert.window!!.decorView.findViewById<View>(dividerId)
                divider.setBackgroundColor(alertTitleTextViewTextColor)
            } catch (e: Exception){
                Log.e(TAG, e.message, e)
            }
        }
    }


    /**
     * Only the positive button, which exists only in configuration 1, resends the reset request.
     * Every other button just lets the dialog close.
     */
    private val dialogClickListener =
        DialogInterface.OnClickListener { _: DialogInterface?, which: Int ->
            when (which) {
                DialogInterface.BUTTON_POSITIVE -> sendResetPassword()
                DialogInterface.BUTTON_NEGATIVE -> {}
                else -> {}
            }
        }

    /**
     * Returns early when there is no activity or it is finishing or destroyed, because a dialog
     * cannot be shown on a window that is going away. Errors while building the dialog are logged.
     */
    private fun onNetworkError() {
        if(this.activity == null || requireActivity().isDestroyed || requireActivity().isFinishing){
            return
        }
        try {
            setAlertDialog(
                getString(R.string.error),
                getString(R.string.network_error),
                1
            )

        }catch (e: Exception){
            Log.e(TAG, e.message, e)
        }
    }

    /**
     * Sends the reset request for abuseEmail with this fragment as the listener, so the reply
     * reaches onSuccess or onFail. This is called both from the abuse link and from the retry
     * button, and any exception is only logged.
     */
    private fun sendResetPassword() {
        try {
            val json = JSONObject()
            try {
                json.put("site", "10")
                json.put("userMail", abuseEmail)
            } catch (e: Exception) {
            }
            NewSsoUtil.sendSimpleJsonRequest(
                activity,
                this,
                getString(R.string.reset_password_url_new_service),
                json,
                1,
                getString(R.string.sso_updating_message)
            )

        }catch (e: Exception){
            Log.e(TAG, e.message, e)
        }
    }
}
