/*
 * Runs a registration screen that checks six text fields and a terms checkbox, sends the entered
 * data as JSON through NewSsoUtil, and reports the outcome in alert dialogs. binding, imm and
 * dialog are created in onCreateView, and every listener, validator and dialog helper reads them
 * afterwards, so none of these may run before that method. Field errors are set when a field loses
 * focus and cleared on the next edit. The register button's activated look follows validateForm on
 * each change. Results come back through onSuccess, onFail or handleNewRegisterResponse, and each
 * of them stops the spinner before calling displayMessage.
 */
package com.tm.fragments.settings

import android.app.Activity
import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.util.Patterns
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.evmevex.R
import com.evmevex.databinding.FragmentRegisterBinding
import com.tm.activities.LoginActivity
import com.tm.activities.SettingsActivity
import com.tm.analytics.AnalyticsHub
import com.tm.controller.Preferences
import com.renvevik.interfaces.INetworkListener
import com.tm.util.NewSsoUtil
import com.tm.util.PurchaseUtil
import com.tm.util.Utils

import java.util.regex.Pattern

import org.json.JSONObject

/**
 * Implements INetworkListener so it can be handed to NewSsoUtil as the receiver of network
 * results.
 */
class RegisterFragment : Fragment(), INetworkListener {

    /**
     * One listener serves every alert button. Positive ("Try again" in configuration 1) resends
     * the form. Negative ("Exit" or "Confirm") closes the host activity. Neutral has no branch, so
     * the dialog simply closes.
     */
    private val dialogClickListener = DialogInterface.OnClickListener { _, which ->
        when (which) {
            DialogInterface.BUTTON_POSITIVE -> {
                submitFormNew()
            }
            DialogInterface.BUTTON_NEGATIVE -> {
                // The dialog can outlive the fragment's attachment, and requireActivity throws
                // once the fragment is detached.
                if (activity != null) {
                    requireActivity().finish()
                    requireActivity().overridePendingTransition(
                        R.animator.slide_left_in,
                        R.animator.slide_right_out
                    )
                }
            }
        }
    }

    /**
     * Assigned in onCreateView and used by the background focus listener and the phone field's
     * Done action to hide the keyboard.
     */
    private lateinit var imm: InputMethodManager
    /**
     * Spinner built once in initDialog. startLoading shows it and stopLoading dismisses it.
     */
    private lateinit var dialog: ProgressDialog

    /**
     * Reassigned on every onCreateView. All view access in this class goes through it.
     */
    internal lateinit var binding: FragmentRegisterBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A user who is already logged in never needs this screen. The product flags are set and
        // the host is closed before any form is shown.
        if (Preferences.getInstance().isLoggedIn) {
            Preferences.getInstance().setBooleanPreference("buyBeforeLoginLock", false)
            Preferences.getInstance().setBooleanPreference("productConnected", true)
            activity?.finish()
            activity?.overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentRegisterBinding.inflate(inflater, container, false)
        imm = activity?.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        // When the background layout takes focus, the keyboard is hidden so it does not stay open
        // over the form.
        binding.constraintLayout.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                imm.hideSoftInputFromWindow(view.windowToken, 0)
            }
        }

        // Both checks can pass. The second then runs last and its title replaces the one set here.
        if (activity is SettingsActivity && !(activity as SettingsActivity).connectProduct) {
            setRegisterWithoutPurchase()
        }
        if (activity is SettingsActivity && (activity as SettingsActivity).isRegAfterPurchase) {
            setRegisterAfterPurchase()
        }
        // Must follow the two title branches and run before any click can call startLoading,
        // because startLoading needs the dialog.
        initDialog()
        setOnClickListeners()
        setAllOnTextChanged()
        setAllOnFocusChanged()
        setCheckboxListener()
        setClearFocus()
        setTermsLink()
        setHintText()
        return binding.root
    }

    companion object {
        private const val TAG = "RegisterFragment"

        fun newInstance(): RegisterFragment {
            return RegisterFragment()
        }
    }

    /**
     * Covers a return from LoginActivity after the user logged in there.
     */
    override fun onResume() {
        super.onResume()
        if (Preferences.getInstance().isLoggedIn) {
            requireActivity().finish()
        }
    }

    private fun setRegisterWithoutPurchase() {
        val typedValue = TypedValue()
        // Resolves the back arrow from the current theme instead of a fixed drawable.
        context?.theme?.resolveAttribute(R.attr.headerBackDrawable, typedValue, true)
        binding.toolbar.navigationIcon =
            ContextCompat.getDrawable(requireContext(), typedValue.resourceId)
        binding.toolbar.setNavigationOnClickListener { activity?.onBackPressed() }
        binding.loginLayout.visibility = View.GONE
        binding.titleBold.text = getString(R.string.register_header)
        binding.titleRegular.visibility = View.GONE
    }

    private fun setRegisterAfterPurchase() {
        binding.titleBold.text = getString(R.string.reg_after_purchase_title)
        binding.titleRegular.visibility = View.GONE
    }

    private fun initDialog() {
        dialog = ProgressDialog(requireContext(), R.style.StyledDialog)
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER)
        dialog.setTitle(getString(R.string.data_loader_title))
        dialog.setCancelable(false)
        dialog.isIndeterminate = true
    }

    private fun setOnClickListeners() {
        binding.linkLogin.setOnClickListener {
            val intent = Intent(activity, LoginActivity::class.java)
            startActivity(intent)
            requireActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        }

        // Field errors only show when a field loses focus. The click adds a visible hint just for
        // the unchecked terms box; other invalid fields stay silent here.
        binding.buttonRegister.setOnClickListener {
            if (validateForm()) {
                startLoading()
                submitFormNew()
            } else if (!binding.termsCheckbox.isChecked) {
                binding.termsError.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Clears the field's error on any keystroke. addFocusValidation sets the error again when
     * focus leaves, so the user sees no stale error while typing.
     */
    private fun addErrorClearingWatcher(editText: TextInputEditText, inputLayout: TextInputLayout) {
        editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable) {}

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                inputLayout.error = ""
            }
        })
    }

    private fun setAllOnTextChanged() {
        addErrorClearingWatcher(binding.inputFirstName, binding.layoutFirstName)
        addErrorClearingWatcher(binding.inputLastName, binding.layoutLastName)
        addErrorClearingWatcher(binding.inputEmail, binding.layoutEmail)
        addErrorClearingWatcher(binding.inputPassword, binding.layoutPassword)
        addErrorClearingWatcher(binding.inputRepeatPassword, binding.layoutRepeatPassword)
        addErrorClearingWatcher(binding.inputPhone, binding.layoutPhone)
    }

    /**
     * Adds a second watcher to the same fields. isActivated only changes how the button looks; the
     * button stays clickable, and the click checks the form again.
     */
    private fun addFocusValidation(editText: TextInputEditText, inputLayout: TextInputLayout) {
        editText.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                // An empty string clears the error; otherwise the message for that field id is
                // shown.
                inputLayout.error = if (validateField(editText, inputLayout)) "" else getErrorMessage(editText)
            }
        }
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(text: Editable?) {
                binding.buttonRegister.isActivated = validateForm()
            }
        })
    }

    private fun setAllOnFocusChanged() {
        addFocusValidation(binding.inputFirstName, binding.layoutFirstName)
        addFocusValidation(binding.inputLastName, binding.layoutLastName)
        addFocusValidation(binding.inputEmail, binding.layoutEmail)
        addFocusValidation(binding.inputPassword, binding.layoutPassword)
        addFocusValidation(binding.inputRepeatPassword, binding.layoutRepeatPassword)
        addFocusValidation(binding.inputPhone, binding.layoutPhone)
    }

    private fun setCheckboxListener() {
        // Either state change hides the terms error. INVISIBLE keeps its space, so the layout does
        // not shift.
        binding.termsCheckbox.setOnCheckedChangeListener { _, _ ->
            binding.buttonRegister.isActivated = validateForm()
            binding.termsError.visibility = View.INVISIBLE
        }
    }

    private fun setClearFocus() {
        // Returning false lets the default Done handling continue after focus is cleared and the
        // keyboard is hidden.
        binding.inputPhone.setOnEditorActionListener { view, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                binding.layoutPhone.clearFocus()
                imm.hideSoftInputFromWindow(view.windowToken, 0)
            }
            false
        }
    }

    /**
     * Makes the terms words inside the agreement sentence a tappable link. The agreement string
     * must contain the terms string exactly, because its index sets the span bounds.
     */
    private fun setTermsLink() {
        val spannableString = SpannableString(resources.getString(R.string.agree_to_terms))
        val linkText = resources.getString(R.string.terms_of_use)
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val termsFragment = TermsFragment.newInstance()
                // Adds TermsFragment over the activity's content view with slide animations. The
                // back stack entry lets Back remove it and show this form again.
                activity?.supportFragmentManager
                    ?.beginTransaction()
                    ?.setCustomAnimations(
                        R.anim.slide_right_in,
                        R.anim.slide_left_out,
                        R.anim.slide_left_in,
                        R.anim.slide_right_out)
                    ?.add(android.R.id.content, termsFragment)
                    ?.addToBackStack("settings")
                    ?.commit()
                // Runs the transaction at once instead of on a later pass.
                activity?.supportFragmentManager?.executePendingTransactions()
            }
        }
        val startIndexOfLink = spannableString.toString().indexOf(linkText)
        spannableString.setSpan(
            clickableSpan, startIndexOfLink, startIndexOfLink + linkText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        val color = TypedValue()
        requireContext().theme.resolveAttribute(R.attr.linkColor, color, true)
        binding.termsCheckbox.text = spannableString
        binding.termsCheckbox.setLinkTextColor(ContextCompat.getColor(requireContext(), color.resourceId))
        binding.termsCheckbox.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * The hint colour comes from a theme attribute that is resolved once here and shared by all
     * six layouts.
     */
    private fun setHintText() {
        val color = TypedValue()
        requireContext().theme.resolveAttribute(R.attr.teaserTitleTextColorNew, color, true)

        fun applyHint(inputLayout: TextInputLayout) {
            inputLayout.setHintTextAppearance(R.style.TextAppearance_Register_Hint)
            inputLayout.setHintTextColor(ContextCompat.getColorStateList(inputLayout.context, color.resourceId))
        }

        fun applyHintAppearance(inputLayout: View) {
            // Laid-out layouts are styled at once. The others wait for their first layout pass,
            // and the listener removes itself so the style is applied only once.
            if (inputLayout.isLaidOut && !inputLayout.isLayoutRequested) {
                applyHint(inputLayout as TextInputLayout)
            } else {
                inputLayout.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                        v.removeOnLayoutChangeListener(this)
                        applyHint(v as TextInputLayout)
                    }
                })
            }
        }

        applyHintAppearance(binding.layoutFirstName)
        applyHintAppearance(binding.layoutLastName)
        applyHintAppearance(binding.layoutEmail)
        applyHintAppearance(binding.layoutPassword)
        applyHintAppearance(binding.layoutRepeatPassword)
        applyHintAppearance(binding.layoutPhone)
    }

    /**
     * Picks the check by view id. First and last names share one rule. Email, password and repeat
     * read their fields directly, and any id not listed falls through to the phone check.
     */
    private fun validateField(editText: TextInputEditText, inputLayout: TextInputLayout): Boolean {
        return when (editText.id) {
            R.id.input_first_name, R.id.input_last_name -> validateName(editText, inputLayout)
            R.id.input_email -> validateEmail()
            R.id.input_password -> validatePassword()
            R.id.input_repeat_password -> validateRepeatPassword()
            else -> validatePhone()
        }
    }

    private fun getErrorMessage(editText: TextInputEditText): String {
        return when (editText.id) {
            R.id.input_first_name, R.id.input_last_name -> getString(R.string.name_error_message)
            R.id.input_email -> getString(R.string.email_error_message)
            R.id.input_password -> getString(R.string.password_error_message)
            R.id.input_repeat_password -> getString(R.string.repeat_password_error_message)
            else -> getString(R.string.phone_error_message)
        }
    }

    /**
     * Every field must pass and the checkbox must be ticked. The && chain stops at the first
     * failure.
     */
    internal fun validateForm(): Boolean {
        return (validateName(binding.inputFirstName, binding.layoutFirstName)
                && validateName(binding.inputLastName, binding.layoutLastName)
                && validateEmail()
                && validatePassword()
                && validateRepeatPassword()
                && validatePhone()
                && binding.termsCheckbox.isChecked)
    }

    private fun validateName(editText: TextInputEditText, inputLayout: TextInputLayout): Boolean {
        val name = editText.text ?: return false
        // The class allows Latin letters, the second letter range, spaces, hyphens and
        // apostrophes, 2 to 40 characters in all.
        val pattern = "^[-' A-Za-zא-ת- ]{2,40}\$"
        val matcherResult = Pattern.compile(pattern).matcher(name).matches()
        if (editText.text != null) {
            // The regex alone accepts "   ". Trimming gives length 0, so a name made only of
            // spaces fails, while "Al" passes both tests.
            val trimmedLength = "${editText.text}".trim { it <= ' ' }.length
            return (trimmedLength != 0 && matcherResult)
        }
        return false
    }

    private fun validateEmail(): Boolean {
        val email = binding.inputEmail.text ?: return false
        // Uses Android's built-in email address pattern on the full text.
        return Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    private fun validatePassword(): Boolean {
        // Length only: "12345" fails and "123456" passes.
        return binding.inputPassword.text != null && binding.inputPassword.text!!.length >= 6
    }

    private fun validateRepeatPassword(): Boolean {
        // A plain string comparison. Two empty fields match here, so the length rule in
        // validatePassword keeps the form blocked.
        return "${binding.inputPassword.text}" == "${binding.inputRepeatPassword.text}"
    }

    private fun validatePhone(): Boolean {
        val phoneNum = binding.inputPhone.text ?: return false

        // The pattern allows optional leading spaces, a 0 and two digits, an optional hyphen, a
        // digit from 1 to 9, then six digits. "052-1234567" and "0521234567" pass; "0520234567"
        // fails on the 0 after the prefix.
        val matcherResult = Pattern.compile("^(\\s*(0\\d{2})-?[1-9]\\d{6})$").matcher(phoneNum).matches()

        return (matcherResult && phoneNum.isNotEmpty())
    }

    /**
     * Disabling the button stops a second submit while the request is in flight.
     */
    private fun startLoading() {
        binding.buttonRegister.isEnabled = false
        dialog.show()
    }

    private fun stopLoading() {
        binding.buttonRegister.isEnabled = true
        dialog.dismiss()
    }

    /**
     * Code 0 counts as success. Any other code shows the error with a single Close button
     * (configuration 3).
     */
    fun handleNewRegisterResponse(responseCode: Int, responseMessage: String?) {
        stopLoading()
        if (responseCode == 0) {
            onSuccessRegister()
        } else {
            val title = getString(R.string.error)
            displayMessage(title, responseMessage!!, 3)
        }
    }

    /**
     * The analytics call is wrapped so that a failure there cannot stop the success flow.
     */
    private fun onSuccessRegister() {
        try {
            AnalyticsHub.getInstance()?.action(
                action = Utils.BI_ACTION_REGISTRATION_WALL_REGISTER_TYPE,
                text = getString(R.string.next),
                feature = "Login",
                featureType = "Register",
                campaignName = "Marketing",
                pageType = "Login",
                eventName = "Registration",
                email = binding.inputEmail.text?.toString()
            )
        } catch (_: Exception) {
        }
        // The greeting title uses the names stored in Preferences, not the names typed into the
        // form.
        val firstAndLastName = Preferences.getInstance().firstName + " " + Preferences.getInstance().lastName
        val registrationSuccessMsg: String
        // The flag is read before the connectProduct branch below resets it to false, so the
        // product message still appears for the registration that cleared it.
        if (Preferences.getInstance().getBooleanPreference("buyBeforeLoginLock", false)) {
            registrationSuccessMsg = getString(R.string.successful_registration_message_product)
        } else {
            registrationSuccessMsg = getString(R.string.successful_registration_message)
        }
        if ((activity as SettingsActivity).connectProduct) {
            Preferences.getInstance().setBooleanPreference("buyBeforeLoginLock", false)
            Preferences.getInstance().setBooleanPreference("productConnected", true)
            (activity as SettingsActivity).connectProduct = false
        }

        PurchaseUtil.connectTokenToSso(activity)
        // Configuration 2 gives only a Confirm (negative) button, so closing the success dialog
        // also closes the host activity.
        displayMessage(firstAndLastName, registrationSuccessMsg, 2)
    }

    /**
     * A null result shows a general error. "success" runs the success flow. "error" and "failure"
     * show the server's message. Any other status shows nothing. A missing key or a non-JSON
     * result throws and is handed to onFail.
     */
    override fun onSuccess(result: Any?) {
        stopLoading()
        try {
            if (result == null) {
                val errorMsg = resources.getString(R.string.general_error)
                val title = getString(R.string.error)
                displayMessage(title, errorMsg, 3)
            } else {
                val json = result as JSONObject
                when (json.getString("status")) {
                    "success" -> onSuccessRegister()
                    "error", "failure" -> {
                        val title = getString(R.string.error)
                        val msg = json.getString("message")
                        displayMessage(title, msg, 3)
                    }
                }
            }
        } catch (e: Exception) {
            onFail(e)
        }
    }

    /**
     * The exception is ignored; the user always gets the same general error with a Close button.
     */
    override fun onFail(e: Exception?) {
        stopLoading()
        val errorMsg = resources.getString(R.string.general_error)
        val title = getString(R.string.error)
        displayMessage(title, errorMsg, 3)
    }

    private fun displayMessage(title: String, message: String, buttonsConfiguration: Int) {
        // Connectivity is checked before any message. When offline, the network error dialog
        // replaces the requested title and message.
        val isConnected = Utils.isOnline(requireActivity().baseContext)
        if (!isConnected) {
            onNetworkError()
            return
        }
        setAlertDialog(title, message, buttonsConfiguration)
    }

    /**
     * No dialog is built for a finishing activity. Building errors are logged instead of thrown.
     */
    private fun onNetworkError() {
        if (activity != null) {
            if (requireActivity().isFinishing) {
                return
            }

            try {
                // Configuration 1 offers Try again, which resends the form, and Exit, which closes
                // the activity.
                setAlertDialog(
                    getString(R.string.error),
                    getString(R.string.network_error), 1
                )
            } catch (e: Exception) {
                Log.e(TAG, e.message, e)
            }
        }
    }

    /**
     * buttonsConfiguration: 1 gives Try again and Exit, 2 gives Confirm, and 3 or any other value
     * gives Close. Every dialog is shown before its title is styled.
     */
    private fun setAlertDialog(title: String?, message: String?, buttonsConfiguration: Int) {
        val builder = AlertDialog.Builder(activity)
        if (title != null)
            builder.setTitle(title)
        if (message != null)
            builder.setMessage(message)

        val alertDialog: AlertDialog
        alertDialog = when (buttonsConfiguration) {
            2 -> builder.setNegativeButton(
                getString(R.string.confirm_button),
                dialogClickListener
            ).show()
            3 -> builder.setNeutralButton(
                getString(R.string.close_button),
                dialogClickListener
            ).show()
            1 -> builder.setPositiveButton(
                getString(R.string.try_again),
                dialogClickListener
            ).setNegativeButton(getString(R.string.exit), dialogClickListener).show()
            else -> builder.setNeutralButton(
                getString(R.string.close_button),
                dialogClickListener
            ).show()
        }
        // Titles equal to the error string turn red. Other titles get the focus colour.
        if (title == getString(R.string.error)) {
            try {
                val color = ContextCompat.getColor(requireContext(), R.color.red_exclusive)
                // The framework title and divider views are found by their resource names. If a
                // name does not resolve, the cast or call throws, and the catch logs it and leaves
                // the dialog unstyled.
                val alertTitleId = resources.getIdentifier("alertTitle", "id", "android")
                val alertTitle = alertDialog.window!!.decorView.findViewById<View>(alertTitleId) as TextView
                alertTitle.setTextColor(color)
                val titleDividerId = resources.getIdentifier("titleDivider", "id", "android")
                val titleDivider = alertDialog.window!!.decorView.findViewById<View>(titleDividerId)
                titleDivider.setBackgroundColor(color)
            } catch (e: Exception) {
                Log.e(TAG, e.message, e)
            }
        } else {
            try {
                val color = ContextCompat.getColor(requireContext(), R.color.input_title_focus)
                val alertTitleId = resources.getIdentifier("alertTitle", "id", "android")
                val alertTitle = alertDialog.window!!.decorView.findViewById<View>(alertTitleId) as TextView
                alertTitle.setTextColor(color)
                val titleDividerId = resources.getIdentifier("titleDivider", "id", "android")
                val titleDivider = alertDialog.window!!.decorView.findViewById<View>(titleDividerId)
                titleDivider.setBackgroundColor(color)
            } catch (e: Exception) {
                Log.e(TAG, e.message, e)
            }
        }
    }

    /**
     * Builds the registration body from the current field text and sends it. The POSITIVE dialog
     * button also calls this method directly, skipping the validation that the register click
     * performs.
     */
    private fun submitFormNew() {
        try {
            val jsonParams = JSONObject()
            jsonParams.put("site", "10")
            jsonParams.put("userName", "${binding.inputEmail.text}")
            jsonParams.put("password", "${binding.inputPassword.text}")
            jsonParams.put("firstName", "${binding.inputFirstName.text}")
            jsonParams.put("lastName", "${binding.inputLastName.text}")
            // The first three characters become mobilePrefix and the rest mobileNumber;
            // "0521234567" gives "052" and "1234567". Leading whitespace and the hyphen that
            // validatePhone allows are removed before the split. Input
            // shorter than three characters throws here, and the catch below only logs, so the
            // progress dialog stays up.
            val phone = "${binding.inputPhone.text}".trim().replace("-", "")
            val mobile = phone.substring(0, 3)
            jsonParams.put("mobilePrefix", mobile)
            val prefix = phone.substring(3)
            jsonParams.put("mobileNumber", prefix)
            // Drops every non-digit from the stored advertising id, so "ab-12c3" becomes "123".
            val advertisingId = "[^\\d]".toRegex().replace(Preferences.getInstance().getStringPreference("advertisingId"), "")
            jsonParams.put("anonymousId", advertisingId)
            jsonParams.put("termsChk", "on")
            jsonParams.put("restEntryType", "APP")
            jsonParams.put("responseType", "APP")

            // Stage mode selects the stage registration URL; otherwise the normal one is used.
            val url = resources.getString(
                if (Utils.isStageMode()) R.string.mini_register_url_new_service_stage
                else R.string.mini_register_url_new_service
            )

            // Passes this fragment as the listener so the utility can report back through the
            // INetworkListener methods.
            NewSsoUtil.newSsoRegister(this, url, jsonParams)
        } catch (e: Exception) {
            // Failures while building or sending are only logged, so the dialog that startLoading
            // showed stays on screen.
            Log.e(TAG, e.message, e)
        }
    }

}
