/*
 * Runs the login screen of a forced-login flow with two tabbed forms: email plus password, and
 * email plus a 10-character phone number for SMS login. Text watchers and the terms checkbox move
 * one next button between a not-ready and a ready image, keeping the shown drawable id in the
 * button's tag. The click handler then either submits the visible form through NewSsoUtil or shows
 * an inline error chosen from the fields. The listener callbacks show errors, open the next
 * fragment, leave the activity, or slide up an abuse panel. Tab switches, submits and the panel
 * each report an analytics action or impression.
 */
package com.renvevik.fragments.forceLogin

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.util.Log
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.obradex.R
import com.obradex.databinding.FragmentMainLoginBinding
import com.renvevik.activities.ForceLoginActivity
import com.renvevik.activities.SettingsActivity
import com.renvevik.analytics.AnalyticsHub
import com.renvevik.controller.Preferences
import com.renvevik.interfaces.INetworkListener
import com.renvevik.interfaces.LoginListener
import com.renvevik.interfaces.SmsListener
import com.renvevik.interfaces.SsoRequestListener
import com.renvevik.util.NewSsoUtil
import com.renvevik.util.PurchaseUtil
import com.renvevik.util.Utils

import kotlin.math.roundToInt

import org.json.JSONObject

/**
 * Passes itself as the listener argument to each NewSsoUtil call below and overrides the listener
 * methods of the four interfaces it implements.
 */
class MainLoginFragment : Fragment(), LoginListener, SmsListener, INetworkListener, SsoRequestListener {

    /**
     * Email handed in through the arguments. When it is non-blank it locks both email fields, and
     * it is also formatted into the abuse panel text. Unlike the other fields it is public.
     */
    var email: String? = null
    /**
     * Phone number from the arguments. It is used only when connectedPhone is true, to prefill and
     * lock the phone field.
     */
    private var phoneNumber: String? = null
    /**
     * True when terms were accepted earlier in the flow: the terms block is hidden, the box is
     * pre-checked, and the value is forwarded to SmsEmailSendFragment.
     */
    private var checkedTerms: Boolean = false
    /**
     * Opens the SMS tab on start and locks a prefilled phone. It also makes the SMS submit call
     * ssoSmsLogin directly instead of posting a confirmation email first.
     */
    private var connectedPhone: Boolean = false
    /**
     * Keyboard service taken from the host activity. It hides the soft keyboard on container focus
     * and on the Done action.
     */
    private var imm: InputMethodManager? = null
    /**
     * Assigned in onCreateView. Every listener and callback reads views through it, so none of
     * them may run before inflation.
     */
    private lateinit var binding: FragmentMainLoginBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = FragmentMainLoginBinding.inflate(inflater, container, false)
        imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Hides the keyboard whenever the outer container takes focus.
        binding.parentLayout.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                imm?.hideSoftInputFromWindow(view.windowToken, 0)
            }
        }

        // Missing keys leave the strings null and the booleans false. A fragment created without
        // arguments therefore has editable email and phone fields and a visible terms block.
        arguments?.let {
            email = it.getString("email")
            checkedTerms = it.getBoolean("checkedTerms")
            connectedPhone = it.getBoolean("connectedPhone")
            phoneNumber = it.getString("phoneNumber")
        }

        // The setup order matters. setEmailFields and setTermsLayout fill the fields and the
        // checkbox before setFieldsListeners attaches the watchers, so the prefill triggers no
        // watcher. The tab listeners must also exist before the performClick below.
        setToolbar()

        // set email fields
        setEmailFields()

        // set hint text
        setHintText()

        // set clear focus
        setClearFocus()

        // set terms
        setTermsLayout()

        // set click listener on inputs tabs titles
        setTabsTitlesClickListeners()

        // set fields listeners
        setFieldsListeners()

        // set abuse layout
        setAbuseLayout()

        // set forgot password click
        setForgotPasswordClick()

        // performClick runs the SMS tab handler just as a tap would, including its analytics
        // action, impression and setSmsButtonState. The phone text is set afterwards, so the
        // already attached phone watcher decides the button. With a 10-character number, a valid
        // SMS email and a checked box, the button becomes ready.
        if (connectedPhone) {
            binding.tabSmsTitle.performClick()
            phoneNumber?.let { phone ->
                if (phone.trim().isNotEmpty()) {
                    binding.inputPhone.setText(phoneNumber)
                    binding.inputPhone.setTextColor(
                        Utils.getColor(
                            activity,
                            R.color.force_login_disable_field_text
                        )
                    )
                    // Disabling keeps the prefilled number from being edited. A blank phone leaves
                    // the field editable.
                    binding.inputPhone.isEnabled = false
                }
            }
        }

        // Reports the form visible at this point, so after the SMS tab click above it reports the
        // SMS form.
        sendBiImpression()

        return binding.root
    }

    private fun setToolbar() {
        binding.toolbar.setNavigationOnClickListener {
            // The close action depends on the host. The settings screen ends its login flow, the
            // force-login activity runs its own close handling, and any other host gets a plain
            // back press.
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

    private fun setEmailFields() {
        try {
            // A null or blank email leaves both fields editable. Otherwise the same address fills
            // and locks the password form's field and the SMS form's field, greyed with the
            // disabled text color, so both forms log in with it.
            if (email != null && !email!!.isBlank()) {
                binding.inputEmail.setText(email)
                binding.inputEmail.setTextColor(Utils.getColor(activity, R.color.force_login_disable_field_text))
                binding.inputEmail.isEnabled = false
                binding.inputSmsEmail.setText(email)
                binding.inputSmsEmail.setTextColor(Utils.getColor(activity, R.color.force_login_disable_field_text))
                binding.inputSmsEmail.isEnabled = false
            }
        } catch (ex: Exception) {
            Log.e(TAG, ex.message, ex)
        }
    }

    private fun setTextAppearance(inputLayout: TextInputLayout) {
        // Applies the hint style at once when the layout has finished a layout pass and none is
        // pending. Otherwise it waits for the next layout change.
        if (inputLayout.isLaidOut && !inputLayout.isLayoutRequested) {
            inputLayout.setHintTextAppearance(R.style.TextAppearance_Register_Hint)
            inputLayout.setHintTextColor(
                ContextCompat.getColorStateList(
                    inputLayout.context,
                    R.color.off_white
                )
            )
        } else {
            inputLayout.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(view: View, l: Int, t: Int, r: Int, b: Int, ol: Int, ot: Int, or: Int, ob: Int) {
                    // Removing the listener first means the style is applied once, not again on
                    // every later relayout.
                    view.removeOnLayoutChangeListener(this)
                    val layout = view as TextInputLayout
                    layout.setHintTextAppearance(R.style.TextAppearance_Register_Hint)
                    layout.setHintTextColor(ContextCompat.getColorStateList(layout.context, R.color.off_white))
                }
            })
        }
    }

    private fun setHintText() {
        setTextAppearance(binding.layoutEmail)
        setTextAppearance(binding.layoutPassword)
        setTextAppearance(binding.layoutSmsEmail)
        setTextAppearance(binding.layoutPhone)
    }

    /**
     * Attaches a Done-key handler to the given field. The context parameter is this fragment, used
     * to reach its binding and keyboard service.
     */
    private fun clearFocus(context: MainLoginFragment, editText: TextInputEditText) {
        editText.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                context.binding.layoutPhone.clearFocus()
                // Hide the keyboard
                context.imm?.hideSoftInputFromWindow(v.windowToken, 0)
            }
            // Returning false leaves the action unconsumed, so the field's default Done handling
            // still runs afterwards.
            false
        }
    }

    private fun setClearFocus() {
        // Only the password and phone fields get the Done handler; the two email fields do not.
        clearFocus(this, binding.inputPassword)
        clearFocus(this, binding.inputPhone)
    }

    private fun setTermsLayout() {
        try {
            // Runs before setFieldsListeners attaches the checkbox listener, so pre-checking the
            // box here does not trigger that listener.
            if (checkedTerms) {
                binding.termsInner.visibility = View.GONE
                binding.chkTerms.isChecked = true
            }
        } catch (ex: Exception) {
            Log.e(TAG, ex.message, ex)
        }
    }

    private fun setTabsTitlesClickListeners() {
        binding.tabSmsTitle.setOnClickListener {
            try {
                // The keyboard is hidden first. The analytics call is wrapped so its failure
                // cannot stop the tab switch.
                Utils.hideKeyboard(activity)
                try {
                    val hub = AnalyticsHub.getInstance()
                    hub?.action(
                        null,
                        null,
                        Utils.BI_ACTION_REGISTRATION_WALL_LOGIN_SMS_TAB_TYPE,
                        null,
                        null,
                        null,
                        null,
                        null,
                        getString(R.string.force_login_main_login_sms_enter),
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
                        "Login with password",
                        null,
                        null,
                        null,
                        null
                    )
                } catch (ex: java.lang.Exception) {
                }

                binding.tabSmsTitle.visibility = View.GONE
                binding.tabPasswordTitleActive.visibility = View.GONE
                binding.tabSmsTitleActive.visibility = View.VISIBLE
                binding.tabPasswordTitle.visibility = View.VISIBLE

                // INVISIBLE rather than GONE is used for the hidden form. isSmsForm and
                // isPasswordForm compare only against VISIBLE, so after either tab click exactly
                // one form counts as active.
                binding.formPasswordLayout.visibility = View.INVISIBLE
                binding.formSmsLayout.visibility = View.VISIBLE
                // Unlike the watchers, this recomputes the button from the SMS fields alone. Any
                // ready state left from the password form is replaced.
                setSmsButtonState()

                // Sent after the visibility change, so the impression is labelled with the SMS
                // form.
                sendBiImpression()
            } catch (ex: Exception) {
                Log.e(TAG, ex.message, ex)
            }
        }


        // The password tab mirrors the SMS tab but does not recompute the button. The button's
        // state next changes through the password-side watchers or the checkbox.
        binding.tabPasswordTitle.setOnClickListener {
            try {
                Utils.hideKeyboard(activity)
                try {
                    val hub = AnalyticsHub.getInstance()
                    hub?.action(
                        null,
                        null,
                        Utils.BI_ACTION_REGISTRATION_WALL_LOGIN_PASSWORD_TAB_TYPE,
                        null,
                        null,
                        null,
                        null,
                        null,
                        getString(R.string.force_login_main_login_password_enter),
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
                        "Login with sms",
                        null,
                        null,
                        null,
                        null
                    )
                } catch (ex: java.lang.Exception) {
                    Log.e(TAG, ex.message, ex)
                }

                binding.tabSmsTitleActive.visibility = View.GONE
                binding.tabPasswordTitle.visibility = View.GONE
                binding.tabSmsTitle.visibility = View.VISIBLE
                binding.tabPasswordTitleActive.visibility = View.VISIBLE

                binding.formSmsLayout.visibility = View.INVISIBLE
                binding.formPasswordLayout.visibility = View.VISIBLE

                sendBiImpression()
            } catch (ex: Exception) {
                Log.e(TAG, ex.message, ex)
            }
        }
    }

    private fun setFieldsListeners() {

        // The tag always holds the drawable id currently shown: arrow_white_blue means not ready
        // and arrow_blue_yellow means ready. Every transition below sets tag and image together,
        // and the click handler reads only the tag. The button starts not ready.
        binding.button.tag = R.drawable.arrow_white_blue

        // Email watcher for the password form. The button turns ready only from the not-ready
        // state, and only when the email matches Patterns.EMAIL_ADDRESS, the box is checked and
        // the password is non-empty. Otherwise a ready button goes back to not ready and the email
        // error appears on the layout.
        binding.inputEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}


            override fun afterTextChanged(s: Editable?) {
                // Any edit hides the inline error left by a refused click.
                binding.errorLayout.visibility = View.INVISIBLE
                try {
                    if (!s.isNullOrBlank() && Patterns.EMAIL_ADDRESS.matcher(s)
                            .matches() && binding.chkTerms.isChecked && binding.button.tag != null && binding.button.tag == R.drawable.arrow_white_blue) {
                        val cs = binding.inputPassword.text
                        if (cs != null && cs.isNotEmpty()) {
                            // An empty string clears the layout's error text. The early return
                            // skips the revert block below.
                            binding.layoutEmail.error = ""

                            binding.button.tag = R.drawable.arrow_blue_yellow
                            binding.button.setImageDrawable(
                                ContextCompat.getDrawable(
                                    requireContext(),
                                    R.drawable.arrow_blue_yellow
                                )
                            )

                            return
                        }
                    }

                    if (binding.button.tag != null && binding.button.tag == R.drawable.arrow_blue_yellow) {
                        binding.layoutEmail.error = getString(R.string.email_error_message)
                        binding.button.tag = R.drawable.arrow_white_blue
                        binding.button.setImageDrawable(
                            ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.arrow_white_blue
                            )
                        )
                    }
                } catch (ex: Exception) {
                    Log.e(TAG, ex.message, ex)
                }
            }
        })

        // Same rules as the password form's email watcher, applied to the SMS form's email.
        // Instead of a non-empty password, the phone field must hold exactly 10 characters. Only
        // the length is checked, not the characters.
        binding.inputSmsEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}


            override fun afterTextChanged(s: Editable?) {
                try {
                    binding.errorLayout.visibility = View.INVISIBLE
                    if (!s.isNullOrBlank() && Patterns.EMAIL_ADDRESS.matcher(s)
                            .matches() && binding.chkTerms.isChecked && binding.button.tag != null && binding.button.tag == R.drawable.arrow_white_blue) {
                        val cs = binding.inputPhone.text
                        if (cs != null && cs.length == 10) {
                            binding.layoutSmsEmail.error = ""

                            binding.button.tag = R.drawable.arrow_blue_yellow
                            binding.button.setImageDrawable(
                                ContextCompat.getDrawable(
                                    requireContext(),
                                    R.drawable.arrow_blue_yellow
                                )
                            )

                            return
                        }
                    }

                    if (binding.button.tag != null && binding.button.tag == R.drawable.arrow_blue_yellow) {
                        binding.layoutSmsEmail.error = getString(R.string.email_error_message)
                        binding.button.tag = R.drawable.arrow_white_blue
                        binding.button.setImageDrawable(
                            ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.arrow_white_blue
                            )
                        )
                    }
                } catch (ex: Exception) {
                    Log.e(TAG, ex.message, ex)
                }
            }
        })

        binding.chkTerms.setOnCheckedChangeListener { buttonView, isChecked ->
            try {
                // Checking the box re-checks the visible form: the SMS email and phone, or the
                // password form's email and password.
                if (isChecked && isSmsForm) {
                    setSmsButtonState()
                } else if (isChecked) {
                    // On the password form, checking the box only promotes the button. It turns
                    // ready when the email is valid and the password non-empty, and is never
                    // reverted here.
                    if (!TextUtils.isEmpty(binding.inputEmail.text.toString()) && Patterns.EMAIL_ADDRESS.matcher(
                            binding.inputEmail.text.toString()
                        ).matches()
                    ) {
                        val input = binding.inputPassword.text
                        if (input != null && input.isNotEmpty()) {
                            if (binding.button.tag == R.drawable.arrow_white_blue) {
                                binding.button.tag = R.drawable.arrow_blue_yellow
                                binding.button.setImageDrawable(
                                    ContextCompat.getDrawable(
                                        requireContext(),
                                        R.drawable.arrow_blue_yellow
                                    )
                                )
                            }
                        }
                    }
                } else {
                    // Unchecking reverts a ready button on either form, since both forms need the
                    // box for the ready state.
                    if (binding.button.tag != null && binding.button.tag == R.drawable.arrow_blue_yellow) {
                        binding.button.tag = R.drawable.arrow_white_blue
                        binding.button.setImageDrawable(
                            ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.arrow_white_blue
                            )
                        )
                    }
                }
            } catch (ex: Exception) {
                Log.e(TAG, ex.message, ex)
            }
        }

        // Password watcher. A non-empty password turns a not-ready button ready only with a valid
        // password-form email and a checked box. Emptying the field reverts a ready button. Unlike
        // the email watchers it sets no error text.
        binding.inputPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}


            override fun afterTextChanged(s: Editable?) {
                try {
                    binding.errorLayout.visibility = View.INVISIBLE
                    val cs = binding.inputPassword.text
                    if (cs != null && cs.isNotEmpty()) {
                        if (!TextUtils.isEmpty(binding.inputEmail.text.toString()) && Patterns.EMAIL_ADDRESS.matcher(
                                binding.inputEmail.text.toString()
                            ).matches()
                        ) {
                            if (binding.chkTerms.isChecked) {
                                if (binding.button.tag == R.drawable.arrow_white_blue) {
                                    binding.button.tag = R.drawable.arrow_blue_yellow
                                    binding.button.setImageDrawable(
                                        ContextCompat.getDrawable(
                                            requireContext(),
                                            R.drawable.arrow_blue_yellow
                                        )
                                    )
                                }
                            }
                        }
                    } else {
                        if (binding.button.tag != null && binding.button.tag == R.drawable.arrow_blue_yellow) {
                            binding.button.tag = R.drawable.arrow_white_blue
                            binding.button.setImageDrawable(
                                ContextCompat.getDrawable(
                                    requireContext(),
                                    R.drawable.arrow_white_blue
                                )
                            )
                        }
                    }
                } catch (ex: Exception) {
                    Log.e(TAG, ex.message, ex)
                }
            }
        })

        // Phone watcher for the SMS form. Example with a valid SMS email and the box checked:
        // typing the tenth character turns the button ready, and deleting one so that 9 remain
        // shows the phone error and reverts it. A 10-character number that does not make the
        // button ready only clears the phone error.
        binding.inputPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}


            override fun afterTextChanged(s: Editable?) {
                try {
                    binding.errorLayout.visibility = View.INVISIBLE
                    if (s != null && s.length == 10) {
                        if (Patterns.EMAIL_ADDRESS.matcher(binding.inputSmsEmail.text.toString())
                                .matches() && binding.chkTerms.isChecked && binding.button.tag == R.drawable.arrow_white_blue
                        ) {
                            binding.layoutPhone.error = ""

                            binding.button.tag = R.drawable.arrow_blue_yellow
                            binding.button.setImageDrawable(
                                ContextCompat.getDrawable(
                                    requireContext(),
                                    R.drawable.arrow_blue_yellow
                                )
                            )

                            return
                        }
                    }

                    if (s != null && s.length == 10) {
                        binding.layoutPhone.error = ""
                    } else if (s == null || s.isEmpty() || s.length != 10) {
                        if (binding.button.tag != null && binding.button.tag == R.drawable.arrow_blue_yellow) {
                            binding.layoutPhone.error = getString(R.string.phone_error_message)
                            binding.button.tag = R.drawable.arrow_white_blue
                            binding.button.setImageDrawable(
                                ContextCompat.getDrawable(
                                    requireContext(),
                                    R.drawable.arrow_white_blue
                                )
                            )
                        }
                    }
                } catch (ex: Exception) {
                    Log.e(TAG, ex.message, ex)
                }
            }
        })

        // A ready tag submits the visible form. A not-ready tag shows an inline message picked
        // from that form's fields.
        binding.button.setOnClickListener { v ->
            if (binding.button.tag != null && binding.button.tag == R.drawable.arrow_blue_yellow) {
                try {
                    // Both analytics values stay empty or 0 when neither form is visible. The
                    // analytics call is wrapped, so a failure there cannot block the submit.
                    var bi_principal_object = ""
                    var bi_system_object = 0
                    if (isSmsForm) {
                        bi_system_object = Utils.BI_ACTION_REGISTRATION_WALL_LOGIN_SMS_TYPE
                        bi_principal_object = "Login with sms"
                    } else if (isPasswordForm) {
                        bi_system_object = Utils.BI_ACTION_REGISTRATION_WALL_LOGIN_PASSWORD_TYPE
                        bi_principal_object = "Login with password"
                    }

                    val hub =
                        AnalyticsHub
                            .getInstance()
                    hub?.action(
                        null,
                        null,
                        bi_system_object,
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
                        bi_principal_object,
                        null,
                        null,
                        binding.inputEmail.text?.toString(),
                        null
                    )
                } catch (ex: java.lang.Exception) {
                }

                when {
                    // With neither form visible, nothing is submitted.
                    isSmsForm -> submitSmsLoginForm()
                    isPasswordForm -> submitPasswordLoginForm()
                }
            } else {
                // For the SMS form, an empty or non-10-character phone gives the phone error. A
                // 10-character phone with the box unchecked gives the terms error. Anything else,
                // for instance an invalid email, gives the general SMS error.
                try {
                    val message: String
                    if (isSmsForm) {
                        message = if (!TextUtils.isEmpty(binding.inputPhone.text)) {
                            if (binding.inputPhone.text != null && binding.inputPhone.text!!.length == 10) {
                                if (!binding.chkTerms.isChecked) {
                                    getString(R.string.terms_error_message)
                                } else {
                                    getString(R.string.force_login_phone_login_general_error)
                                }
                            } else {
                                getString(R.string.phone_error_message)
                            }
                        } else {
                            getString(R.string.phone_error_message)
                        }
                    } else {
                        // Covers every state that is not the SMS form. An empty password gives the
                        // password error and an unchecked box the terms error. Anything else, such
                        // as an invalid email, gives the general password error.
                        message = if (TextUtils.isEmpty(binding.inputPassword.text)) {
                            getString(R.string.password_error_message)
                        } else {
                            if (!binding.chkTerms.isChecked) {
                                getString(R.string.terms_error_message)
                            } else {
                                getString(R.string.force_login_password_login_general_error)
                            }
                        }
                    }
                    binding.errorView.text = message
                    // The message stays up until any watcher hides it on the next edit.
                    binding.errorLayout.visibility = View.VISIBLE
                } catch (ex: Exception) {
                    Log.e(TAG, ex.message, ex)
                }
            }
        }
    }

    /**
     * Recomputes the SMS-form button from scratch. Ready needs a phone of exactly 10 characters, a
     * valid SMS email and a checked box. Unlike the watchers, it always writes both tag and image,
     * even when nothing changes.
     */
    private fun setSmsButtonState() {
        val phone = binding.inputPhone.text
        val ready = phone != null && phone.length == 10 &&
            Patterns.EMAIL_ADDRESS.matcher(binding.inputSmsEmail.text.toString()).matches() &&
            binding.chkTerms.isChecked
        val drawable = if (ready) R.drawable.arrow_blue_yellow else R.drawable.arrow_white_blue
        binding.button.tag = drawable
        binding.button.setImageDrawable(ContextCompat.getDrawable(requireContext(), drawable))
    }

    private fun setForgotPasswordClick() {
        // Sends the reset request for whatever is in the password form's email field. No email
        // check is made first.
        binding.forgotPassword.setOnClickListener {
            try {
                val hub =
                    AnalyticsHub
                        .getInstance()
                hub?.action(
                    null,
                    null,
                    Utils.BI_ACTION_REGISTRATION_WALL_LOGIN_FORGOT_PASSWORD_TYPE,
                    null,
                    null,
                    null,
                    null,
                    null,
                    getString(R.string.link_to_password),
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
                    "Login with password",
                    null,
                    null,
                    binding.inputEmail.text?.toString(),
                    null
                )
            } catch (ex: java.lang.Exception) {
            }

            sendResetPassword()
        }
    }

    private fun sendResetPassword() {
        try {
            // A failing put is ignored, and the request goes out with the keys added so far.
            val jsonObject = JSONObject()
            try {
                jsonObject.put("site", "10")
                jsonObject.put("userMail", binding.inputEmail.text.toString())
            } catch (ignored: Exception) {
            }

            // This fragment is passed as the listener. onSuccess below treats its result as a
            // reset-password reply, and the Try again button of the network-error dialog calls
            // this method again.
            NewSsoUtil.sendSimpleJsonRequest(
                activity,
                this,
                getString(R.string.reset_password_url_new_service),
                jsonObject,
                1,
                getString(R.string.sso_updating_message)
            )
        } catch (ex: Exception) {
            Log.e(TAG, ex.message, ex)
        }
    }

    /**
     * Hides the keyboard, then takes one of two paths depending on connectedPhone.
     */
    private fun submitSmsLoginForm() {
        Utils.hideKeyboard(activity)
        if (connectedPhone) {
            // With a connected phone, the SMS login request goes out directly with the phone and
            // the SMS email, and this fragment stays on screen.
            NewSsoUtil.ssoSmsLogin(
                this,
                binding.inputPhone.text.toString(),
                binding.inputSmsEmail.text.toString(),
                "Login",
                "Marketing",
                "Registration Wall"
            )
        } else {
            try {
                // Otherwise a confirmation request is posted with the email and phone. The next
                // screen opens right away, without waiting for a reply.
                NewSsoUtil.sendSsoPostRequest(
                    this,
                    getString(R.string.send_confirmation_email_url_new_service),
                    Utils.getEmailPhoneConfirmationJson(
                        binding.inputSmsEmail.text.toString(),
                        binding.inputPhone.text.toString()
                    ),
                    "Login",
                    "Marketing",
                    "Registration Wall"
                )
                // Carries the submitted email and phone, plus both flags, on to
                // SmsEmailSendFragment.
                val bundle = Bundle()
                bundle.putString("email", binding.inputSmsEmail.text.toString())
                bundle.putString("phone", binding.inputPhone.text.toString())
                bundle.putBoolean("checkedTerms", checkedTerms)
                bundle.putBoolean("connectedPhone", connectedPhone)

                val smsEmailSendFragment = SmsEmailSendFragment()
                smsEmailSendFragment.arguments =
                    bundle
                // The four animations are, in order, enter, exit, pop-enter and pop-exit.
                // Replacing android.R.id.content swaps the activity's whole content, and the
                // back-stack entry lets back return to this form.
                activity?.supportFragmentManager?.beginTransaction()?.setCustomAnimations(
                    R.anim.slide_left_in,
                    R.anim.fade_out,
                    R.anim.fade_in,
                    R.anim.slide_left_out
                )
                    ?.replace(
                        android.R.id.content,
                        smsEmailSendFragment,
                        SmsEmailSendFragment::class.java.simpleName
                    )
                    ?.addToBackStack(SmsEmailSendFragment::class.java.simpleName)
                    ?.commit()
            } catch (ex: Exception) {
                Log.e(TAG, ex.message, ex)
            }
        }
    }

    /**
     * Builds the password login body from the password form. termsChk is fixed to on; submit is
     * reached only from the ready state, and the watchers, the checkbox and setSmsButtonState
     * reach that state only with the box checked.
     */
    private fun submitPasswordLoginForm() {
        Utils.hideKeyboard(activity)
        val params = JSONObject()
        try {
            params.put("site", "10")
            params.put("userName", binding.inputEmail.text.toString())
            params.put("password", binding.inputPassword.text.toString())
            params.put("anonymousId", Preferences.getInstance().deviceAndroidId)
            params.put("termsChk", "on")
            params.put("additionalInfo", "true")
            params.put("responseType", "1")
        } catch (ex: Exception) {
            Log.e(TAG, ex.message, ex)
        }

        // Utils.isStageMode picks between the stage and the regular login URL resource.
        NewSsoUtil.newSsoLogin(this,
            getString(
                if (Utils.isStageMode()) R.string.login_url_new_service_stage else R.string.login_url_new_service
            ), params
        )
    }

    /**
     * On failure, shows the general error inline. On success, passes the SMS email, the phone and
     * the returned hash, which may be null, to SmsLoginFragment, with the same animations and
     * back-stack entry as the confirmation path.
     */
    override fun handleSmsResponse(success: Boolean, hash: String?) {
        if (!success) {
            binding.errorView.text = getString(R.string.general_error)
            binding.errorLayout.visibility = View.VISIBLE
        } else {
            val bundle = Bundle()
            // These are the values from the fields, so the next screen receives what the user
            // actually submitted.
            bundle.putString("email", binding.inputSmsEmail.text.toString())
            bundle.putString("phone", binding.inputPhone.text.toString())
            bundle.putString("hash", hash)

            val fragment = SmsLoginFragment()
            fragment.arguments = bundle
            activity?.supportFragmentManager?.beginTransaction()?.setCustomAnimations(
                R.anim.slide_left_in,
                R.anim.fade_out,
                R.anim.fade_in,
                R.anim.slide_left_out
            )?.replace(android.R.id.content, fragment, SmsLoginFragment::class.java.simpleName)
                ?.addToBackStack(SmsLoginFragment::class.java.simpleName)?.commit()
        }
    }

    /**
     * Handles the login result code. 0 hides the error and completes login, -1 shows the general
     * error, 2 shows the server's message, 1 opens the abuse panel and 3 shows the abuse error
     * string. Codes 1, 2 and 3 also send an analytics action with the stored user id, differing
     * only in the label. Any other code changes nothing on screen.
     */
    override fun handleNewLoginResponse(responseCode: Int, responseMessage: String) {
        when (responseCode) {
            0 -> {
                binding.errorLayout.visibility = View.INVISIBLE
                onSuccessPasswordLogin()
            }
            -1 -> {
                binding.errorView.text = getString(R.string.general_error)
                binding.errorLayout.visibility = View.VISIBLE
            }
            2 -> {
                binding.errorView.text = responseMessage
                binding.errorLayout.visibility = View.VISIBLE

                try {
                    val instance =
                        AnalyticsHub
                            .getInstance()
                    val userId = Preferences.getInstance().userId
                    instance?.action(
                        null,
                        null,
                        53,
                        userId,
                        null,
                        null,
                        null,
                        null,
                        "another device",
                        "abuse login",
                        "abuse",
                        "Marketing",
                        null,
                        null,
                        null,
                        null,
                        null,
                        "Login",
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null
                    )
                } catch (ex: java.lang.Exception) {
                }
            }
            1 -> {
                showAbuseLayout()

                try {
                    val instance =
                        AnalyticsHub
                            .getInstance()
                    val userId = Preferences.getInstance().userId
                    instance?.action(
                        null,
                        null,
                        53,
                        userId,
                        null,
                        null,
                        null,
                        null,
                        "new abuser",
                        "abuse login",
                        "abuse",
                        "Marketing",
                        null,
                        null,
                        null,
                        null,
                        null,
                        "Login",
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null
                    )
                } catch (ex: java.lang.Exception) {
                }
            }
            3 -> {
                binding.errorView.text = resources.getString(R.string.abuse_error_message)
                binding.errorLayout.visibility = View.VISIBLE

                try {
                    val instance =
                        AnalyticsHub
                            .getInstance()
                    val userId = Preferences.getInstance().userId
                    instance?.action(
                        null,
                        null,
                        53,
                        userId,
                        null,
                        null,
                        null,
                        null,
                        "max devices exceeded",
                        "abuse login",
                        "abuse",
                        "Marketing",
                        null,
                        null,
                        null,
                        null,
                        null,
                        "Login",
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null
                    )
                } catch (ex: java.lang.Exception) {
                }
            }
        }
    }

    /**
     * Completes a successful password login. Reading-list ids are loaded and the purchase token is
     * connected before leaving. In the force-login activity the flow moves to the main screen; any
     * other host, such as settings, is finished with a fade.
     */
    private fun onSuccessPasswordLogin() {
        try {
            Utils.setReadingListIds(requireContext())
            PurchaseUtil.connectTokenToSso(activity)

            if (activity is ForceLoginActivity) {
                (activity as ForceLoginActivity).goToMainScreen()
            } else {
                requireActivity().finish()
                // Called right after finish, so the fade replaces the default closing transition.
                requireActivity().overridePendingTransition(
                    R.anim.fade_in,
                    R.anim.fade_out
                )
            }
        } catch (ex: Exception) {
            Log.e(TAG, ex.message, ex)
        }
    }

    /**
     * Sizes the abuse panel to the full screen width and to ABUSE_BG_RATIO of the screen height,
     * for example 1360 px of a 2000 px tall screen. That height is also the distance the slide
     * animations move the panel. The layout params must be RelativeLayout params, or the cast
     * throws.
     */
    private fun setAbuseLayout() {
        val params: RelativeLayout.LayoutParams =
            binding.abuseLayout.layoutParams as RelativeLayout.LayoutParams
        params.width = Utils.getScreenWidth(activity)
        params.height =
            (Utils.getScreenHeight(activity) * ABUSE_BG_RATIO).roundToInt()
        binding.abuseLayout.layoutParams = params
        // The background loads asynchronously and is set when ready. An exception during the
        // assignment is dropped.
        Glide.with(this)
            .load(R.drawable.new_abuse_login_bg)
            .into(object : SimpleTarget<Drawable>() {
                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable>?
                ) {
                    try {
                        binding.abuseLayout.background = resource
                    } catch (ignored: java.lang.Exception) {
                    }
                }
            })

        //Set abuse text
        val abuseText = getString(R.string.force_login_login_abuse_text)
        // Inserts email into the format string. When no email argument was given, Java formatting
        // renders null as the text null.
        val userEmail = String.format(abuseText, email)

        val abuseLink = getString(R.string.force_login_login_abuse_link_text)
        val abuseTextSpannable = SpannableStringBuilder(userEmail)
        // The link text must occur in the formatted text, because indexOf returns -1 otherwise and
        // setSpan rejects a negative start. The same range gets an underline, a color and a click
        // handler that closes the panel.
        val startIndex = userEmail.indexOf(abuseLink)
        val endIndex = abuseLink.length + startIndex
        abuseTextSpannable.setSpan(
            UnderlineSpan(),
            startIndex,
            endIndex,
            0
        )

        abuseTextSpannable.setSpan(
            ForegroundColorSpan(
                Utils.getColor(
                    activity,
                    R.color.force_login_abuse_link_text
                )
            ),
            startIndex,
            endIndex,
            0
        )
        abuseTextSpannable.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    try {
                        hideAbuseLayout()
                    } catch (ex: Exception) {
                        Log.e(TAG, ex.message, ex)
                    }
                }
            },
            startIndex,
            endIndex,
            0
        )

        val tv = binding.abuseLayout.findViewById<TextView>(R.id.abuse_text)
        tv.text = abuseTextSpannable
        // LinkMovementMethod makes the TextView pass taps on to the ClickableSpan.
        tv.movementMethod = LinkMovementMethod.getInstance()

        //Set close button
        binding.abuseLayout.findViewById<View>(R.id.abuse_close)
            .setOnClickListener {
                try {
                    hideAbuseLayout()
                } catch (ex: Exception) {
                    Log.e(TAG, ex.message, ex)
                }
            }
    }

    /**
     * Slides the panel up from abuseHeight below its laid-out position over one second. The panel
     * turns visible as the animation starts, with the gray overlay behind it. The force-login
     * activity's top stays locked until hideAbuseLayout or onResume unlocks it.
     */
    private fun showAbuseLayout() {
        try {
            val abuseHeight: Int =
                (Utils.getScreenHeight(activity) * ABUSE_BG_RATIO).roundToInt()

            val slideUpAnimation =
                TranslateAnimation(0f, 0f, abuseHeight.toFloat(), 0f)
            slideUpAnimation.duration = 1000
            slideUpAnimation.fillAfter = true
            slideUpAnimation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}
                override fun onAnimationRepeat(animation: Animation) {}
                override fun onAnimationEnd(animation: Animation) {
                    // The animation ends at the laid-out position, so clearing it leaves the panel
                    // where it already sits.
                    binding.abuseLayout.clearAnimation()
                }
            })
            binding.abuseLayout.startAnimation(slideUpAnimation)

            binding.abuseLayout.visibility = View.VISIBLE
            binding.grayLayout.visibility = View.VISIBLE

            (activity as? ForceLoginActivity)?.lockTop()

            sendAbuseBiImpression()
        } catch (ex: java.lang.Exception) {
            Log.e(TAG, ex.message, ex)
        }
    }

    /**
     * Reverses showAbuseLayout, sliding down by 0.68 of the screen height, the same value as
     * ABUSE_BG_RATIO. The gray overlay and the top lock are released at once, while the panel
     * stays visible until the slide ends.
     */
    private fun hideAbuseLayout() {
        try {
            val abuseHeight: Int = (Utils.getScreenHeight(activity) * 0.68f).roundToInt()
            val slideDownAnimation = TranslateAnimation(0f, 0f, 0f, abuseHeight.toFloat())
            slideDownAnimation.duration = 1000
            // fillAfter holds the panel at its lowered position until the GONE below takes effect,
            // so it does not jump back into view.
            slideDownAnimation.fillAfter = true
            slideDownAnimation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}
                override fun onAnimationRepeat(animation: Animation) {}
                override fun onAnimationEnd(animation: Animation) {
                    binding.abuseLayout.visibility = View.GONE
                    binding.abuseLayout.clearAnimation()
                }
            })
            binding.abuseLayout.startAnimation(slideDownAnimation)

            binding.grayLayout.visibility = View.GONE
            (activity as? ForceLoginActivity)?.unlockTop()
        } catch (ex: java.lang.Exception) {
            Log.e(TAG, ex.message, ex)
        }
    }

    /**
     * The tab handlers leave at most one form VISIBLE. The button handler and the impressions use
     * these two values to pick the active form, and both read false when neither form is VISIBLE.
     */
    private val isSmsForm: Boolean
        get() = binding.formSmsLayout.visibility == View.VISIBLE

    private val isPasswordForm: Boolean
        get() = binding.formPasswordLayout.visibility == View.VISIBLE

    /**
     * Treats the result as a reset-password reply. Success shows a confirmation with a single
     * Confirm button; error or failure shows the server's message under the error title; any other
     * status shows nothing. A result that is not a JSONObject, or lacks the status or message
     * field, throws, and the catch shows the general error through onFail.
     */
    override fun onSuccess(result: Any) {
        try {
            val res = result as JSONObject
            when (res.getString("status")) {
                "success" -> {
                    val message = getString(R.string.successful_reset_password_message)
                    val title = getString(R.string.reset_password1)
                    displayMessage(title, message, 2)
                }
                "error", "failure" -> {
                    val title = getString(R.string.error)
                    val message = res.getString("message")
                    displayMessage(title, message, 3)
                }
            }
        } catch (ex: Exception) {
            Log.e(TAG, ex.message, ex)
            onFail(ex)
        }
    }

    /**
     * Any failure shows the general error dialog. The exception itself is not used.
     */
    override fun onFail(e: Exception) {
        val title = getString(R.string.error)
        val defaultMessage = resources.getString(R.string.general_error)
        displayMessage(title, defaultMessage, 3)
    }

    /**
     * When offline, the network-error dialog with Try again is shown instead of the given message.
     */
    private fun displayMessage(title: String, message: String, buttonsConfig: Int) {
        if (!Utils.isOnline(requireActivity().baseContext)) {
            onNetworkError()
        } else {
            setAlertDialog(title, message, buttonsConfig)
        }
    }

    /**
     * Only the positive button does work, resending the reset request. That button exists only in
     * configuration 1, the network-error dialog; the other buttons just dismiss.
     */
    private val dialogClickListener = DialogInterface.OnClickListener { _, which ->
        when (which) {
            DialogInterface.BUTTON_POSITIVE -> sendResetPassword()
        }
    }

    /**
     * buttonsConfig picks the buttons: 1 gives Try again and Close, 2 a single Confirm as the
     * negative button, and any other value a neutral Confirm.
     */
    private fun setAlertDialog(title: String?, message: String?, buttonsConfig: Int) {
        val builder = AlertDialog.Builder(activity)
        title?.let {
            builder.setCustomTitle(Utils.getAlertDialogCustomTitleView(activity, it))
        }
        message?.let {
            builder.setMessage(it)
        }

        val alertDialog: AlertDialog =
            when (buttonsConfig) {
                1 ->
                    builder.setPositiveButton(getString(R.string.try_again), dialogClickListener)
                        .setNegativeButton(getString(R.string.close_button), dialogClickListener)
                        .show()
                2 ->
                    builder.setNegativeButton(getString(R.string.confirm_button), dialogClickListener)
                        .show()
                else -> builder.setNeutralButton(getString(R.string.confirm_button), dialogClickListener)
                    .show()
            }

        // The title view is found through the framework's alertTitle id, looked up by name at
        // runtime. The lookup runs after show, once the dialog's window holds its views.
        val textViewId: Int = resources.getIdentifier("alertTitle", "id", "android")

        val tv = alertDialog.window!!.decorView.findViewById<View>(textViewId) as TextView

        // Error dialogs are recognised by their title text and get a red title and title divider.
        // A failure here is logged, and the dialog stays as shown.
        if (title == getString(R.string.error)) {
            try {
                val errorRedColor: Int =
                    resources.getColor(R.color.red_exclusive)
                tv.setTextColor(errorRedColor)

                val dividerId: Int = resources.getIdentifier("titleDivider", "id", "android")
                val divider: View = alertDialog.window!!.decorView.findViewById(dividerId)
                divider.setBackgroundColor(errorRedColor)
            } catch (ex: Exception) {
                Log.e(TAG, ex.message, ex)
            }
        }
    }

    /**
     * Skips the dialog when the fragment has no activity or the activity is destroyed or
     * finishing, because a dialog cannot be shown on such a window.
     */
    private fun onNetworkError() {
        if (activity != null) {
            if (requireActivity().isDestroyed) {
                return
            }
            if (requireActivity().isFinishing) {
                return
            }

            try {
                setAlertDialog(
                    getString(R.string.error),
                    getString(R.string.network_error),
                    1
                )
            } catch (ex: Exception) {
                Log.e(TAG, ex.message, ex)
            }
        }
    }

    /**
     * Resuming always releases the top lock taken by showAbuseLayout, for instance when this
     * fragment comes back from the back stack.
     */
    override fun onResume() {
        super.onResume()
        (activity as? ForceLoginActivity)?.unlockTop()
    }

    /**
     * Reports a login-screen impression labelled with the visible form, or with an empty form
     * label when neither form is visible.
     */
    private fun sendBiImpression() {
        try {
            var biForm = ""
            if (isSmsForm) {
                biForm = "Login with sms"
            } else if (isPasswordForm) {
                biForm = "Login with password"
            }

            val hub = AnalyticsHub.getInstance()
            hub?.impression(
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
                biForm,
                null,
                null,
                null,
                null
            )
        } catch (ex: Exception) {
            // Failures only log, so analytics cannot interrupt setup or tab switching.
            Log.e(TAG, ex.message, ex)
        }
    }

    /**
     * The same impression as sendBiImpression, but labelled Abuse. It is sent each time the abuse
     * panel is shown.
     */
    private fun sendAbuseBiImpression() {
        try {
            val analyticsHub =
                AnalyticsHub.getInstance()
            analyticsHub?.impression(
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
        } catch (ex: Exception) {
            Log.e(TAG, ex.message, ex)
        }
    }

    override fun handleSsoResponse(responseCode: Int, responseMessage: String) {
    }

    companion object {
        /**
         * Log tag used by every catch block that logs.
         */
        private val TAG = MainLoginFragment::class.java.simpleName

        /**
         * Fraction of the screen height used for the abuse panel's height and for its slide-up
         * distance.
         */
        const val ABUSE_BG_RATIO = 0.68f
    }
}
