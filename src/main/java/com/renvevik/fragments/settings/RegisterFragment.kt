/*
 * Runs the account registration form for a settings flow, and also a completion form for users
 * that a pre-login check reports as mini-registered. Field watchers validate each input on blur
 * and re-evaluate the whole form on every edit to set the register button's activated look. The
 * register click then chooses a path by isFromComplete: submitFormNew goes through the shared
 * SsoViewModel's LiveData, and sendUpdateUserDataForm goes through an SSO post whose results come
 * back to this fragment's listener callbacks. Every outcome ends in setAlertDialog, and the
 * dialog's buttons either retry the same path or finish the host activity.
 */
package com.renvevik.fragments.settings

import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.obradex.R
import com.obradex.databinding.FragmentRegisterBinding
import com.renvevik.activities.GlobalActivity
import com.renvevik.activities.SettingsActivity
import com.renvevik.analytics.AnalyticsHub
import com.renvevik.controller.Preferences
import com.renvevik.data.model.RegisterRequest
import com.renvevik.fragments.forceLogin.PreLoginFragment
import com.renvevik.interfaces.INetworkListener
import com.renvevik.interfaces.PreLoginListener
import com.renvevik.interfaces.SsoRequestListener
import com.renvevik.util.NewSsoUtil
import com.renvevik.util.PurchaseUtil
import com.renvevik.util.UserUtil
import com.renvevik.util.Utils
import com.renvevik.viewmodel.SsoViewModel
import org.json.JSONObject
import java.util.regex.Pattern

/**
 * Serves as its own callback target. It passes itself to the NewSsoUtil calls and receives the
 * pre-login result, the SSO post result and failures through the implemented listener methods.
 */
class RegisterFragment : Fragment(), PreLoginListener, INetworkListener, SsoRequestListener {

    /**
     * Holds the view binding, which is created in onCreateView; the binding getter throws if it is
     * read before then.
     */
    private var _binding: FragmentRegisterBinding? = null

    private val binding
        get() = _binding!!

    /**
     * Scoped to the host activity by activityViewModels, so other fragments of the same activity
     * that use it get the same instance.
     */
    private val viewModel : SsoViewModel by activityViewModels()

    private var imm: InputMethodManager? = null

    /**
     * Becomes true only in handlePreLoginResponse, for a successful mini-registration result. It
     * then routes the register click and the dialog's retry to sendUpdateUserDataForm instead of
     * submitFormNew.
     */
    private var isFromComplete : Boolean = false

    /**
     * Initialised in onCreateView, so startLoading and stopLoading must not run before the view
     * exists.
     */
    private lateinit var dialog: ProgressDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The pre-login request starts here, before any view exists. If its answer arrives while
        // the fragment is not visible, only isFromComplete is set, and onCreateView applies the
        // completion layout later.
        if(Preferences.getInstance().isLoggedIn) {
            handleLoggedInUser()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        _binding = FragmentRegisterBinding.inflate(layoutInflater, container, false)
        // The keyboard manager is kept for the background focus listener and the phone field's
        // Done action, which both hide the soft keyboard.
        imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        // Hides the keyboard when the background layout takes focus, for example after a field
        // loses it.
        binding.constraintLayout.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                imm?.hideSoftInputFromWindow(v.windowToken, 0)
            }
        }

        // Apps on API 35 and above are drawn edge to edge by default, so the top padding here
        // keeps the header below the status bar. The insets are returned unconsumed, so child
        // views still receive them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            binding.registerLayout.setOnApplyWindowInsetsListener { v, insets ->
                val systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                v.setPadding(0, systemBarsInsets.top, 0, 0)
                insets
            }
        }

        dialog = Utils.getProgressDialog(requireContext())

        //reg Before Purchase
        if(((activity) as? SettingsActivity)?.connectProduct == false) {
            // connectProduct equal to false means registering with no product to link, so the
            // login link is hidden and a back arrow pops back.
            setRegisterWithoutPurchase()
        }

        //reg After Purchase
        if(((activity) as? SettingsActivity)?.isRegAfterPurchase == true) {
            setRegisterAfterPurchase()
        }

        setOnClickListeners()
        setAllOnTextChanged()
        setAllOnFocusChanged()
        setClearFocus()
        setTermsLink()
        setHintText()

        //this will be true in case of missing details
        if(isFromComplete) {
            // Covers the case where the pre-login answer came before the view existed. It then
            // runs with the default checkedTerms of true.
            setFromCompleteActions()
        }


        return binding.root
    }

    /**
     * Recolours the status and navigation bars for this screen. onPause restores the header colour
     * when the fragment is no longer in front.
     */
    override fun onResume() {
        super.onResume()
        (activity as? GlobalActivity)?.let {
            it.setStatusBarColor(ContextCompat.getColor(requireContext(), R.color.force_login_top_bg))
            it.setNavigationBarColor()
        }
    }

    override fun onPause() {
        super.onPause()
        (activity as? GlobalActivity)?.setStatusBarColor(ContextCompat.getColor(requireContext(), R.color.header_background_color))
    }

    /**
     * Configures the screen for registering before any purchase. The login link is hidden and the
     * toolbar arrow acts as back.
     */
    private fun setRegisterWithoutPurchase() {
        binding.loginLayout.visibility = View.GONE
        binding.toolbar.setNavigationIcon(ContextCompat.getDrawable(requireContext(), R.drawable.ic_arrow_white))
        binding.toolbar.setNavigationOnClickListener {
            activity?.onBackPressed() }
        binding.titleBold.text = getString(R.string.register_header)
        binding.titleRegular.visibility = View.GONE
    }

    /**
     * Only the title changes after a purchase. The login link stays visible, unless the
     * pre-purchase setup also ran.
     */
    private fun setRegisterAfterPurchase() {
        binding.titleBold.text = getString(R.string.reg_after_purchase_title)
        binding.titleRegular.visibility = View.GONE
    }

    private fun setTermsLink() {
        // Makes only the clickable_terms substring of the checkbox label tappable. Tapping it
        // opens TermsFragment over the whole content area.
        val s = SpannableString(resources.getString(R.string.approve_terms))
        val mClickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(textView: View) {
                val termsFragment = TermsFragment.newInstance()
                activity?.supportFragmentManager
                    ?.beginTransaction()
                        ?.setCustomAnimations(
                            R.anim.slide_right_in,
                            R.anim.slide_left_out,
                            R.anim.slide_left_in,
                            R.anim.slide_right_out
                        )
                    ?.add(android.R.id.content, termsFragment)
                    ?.addToBackStack("settings")
                    ?.commit()
                // Runs the committed transaction at once rather than on the next main-loop pass.
                activity?.supportFragmentManager?.executePendingTransactions()
            }
        }
        val clickablePortion: String? = resources.getString(R.string.clickable_terms)
        // Requires clickable_terms to be a substring of approve_terms. If it is not, indexOf
        // returns -1 and setSpan throws.
        val indexClickable = s.toString().indexOf(clickablePortion!!)
        s.setSpan(mClickableSpan, indexClickable,
            indexClickable + clickablePortion.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.termsCheckbox.text = s
        binding.termsCheckbox.setLinkTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        // Without LinkMovementMethod the ClickableSpan would not receive taps. A tap would only
        // toggle the checkbox.
        binding.termsCheckbox.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun setOnClickListeners() {
        binding.linkLogin.setOnClickListener {
            val preLoginFragment = PreLoginFragment()
            activity?.supportFragmentManager?.beginTransaction()
                    ?.setCustomAnimations(
                        R.anim.fade_in,
                        R.anim.fade_out,
                        R.anim.fade_in,
                        R.anim.fade_out
                    )
                        ?.add(android.R.id.content, preLoginFragment, PreLoginFragment::class.simpleName)
                        ?.addToBackStack(PreLoginFragment::class.simpleName)
                        ?.commit()
            activity?.supportFragmentManager?.executePendingTransactions()
        }
        // Validation runs again on click because the button's activated state is only visual and
        // does not block clicks. An invalid form with the box unchecked shows the terms error;
        // other invalid fields rely on their blur errors.
        binding.buttonRegister.setOnClickListener {
            if(validateForm()) {
                startLoading()
                if(isFromComplete) {
                    sendUpdateUserDataForm()
                } else {
                submitFormNew()
                }
            } else {
                if(!binding.termsCheckbox.isChecked) {
                    binding.termsError.visibility = View.VISIBLE
                }
            }
        }

        // Any change to the box re-evaluates the whole form and hides the terms error shown by a
        // failed click.
        binding.termsCheckbox.setOnCheckedChangeListener { _, _ ->
            binding.buttonRegister.isActivated = validateForm()
            binding.termsError.visibility = View.INVISIBLE
        }
    }

    /**
     * Clears a field's error message as soon as the user types in it. The blur validation in
     * setAllOnFocusChanged sets it again if it still fails.
     */
    private fun setAllOnTextChanged() {
        binding.inputFirstName.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                binding.layoutFirstName.error = ""
            }

            override fun afterTextChanged(s: Editable) {
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }
        })
        binding.inputLastName.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                binding.layoutLastName.error = ""
            }

            override fun afterTextChanged(s: Editable) {
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }
        })
        binding.inputEmail.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                binding.layoutEmail.error = ""
            }

            override fun afterTextChanged(s: Editable) {
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }
        })
        binding.inputPassword.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                binding.layoutPassword.error = ""
            }

            override fun afterTextChanged(s: Editable) {
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }
        })
        binding.inputRepeatPassword.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                binding.layoutRepeatPassword.error = ""
            }

            override fun afterTextChanged(s: Editable) {
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }
        })
        binding.inputPhone.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                binding.layoutPhone.error = ""
            }

            override fun afterTextChanged(s: Editable) {
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }
        })

    }
    /**
     * Each field validates only itself when it loses focus and sets or clears its own layout
     * error. After each edit the whole form is checked to update the register button's activated
     * state.
     */
    private fun setAllOnFocusChanged() {
        binding.inputFirstName.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if(!hasFocus) {
                binding.layoutFirstName.error = if (validateField(binding.inputFirstName, binding.layoutFirstName)) "" else getErrorMessage(binding.inputFirstName)
            }
        }
        binding.inputFirstName.doAfterTextChanged { binding.buttonRegister.isActivated = validateForm() }
        binding.inputLastName.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if(!hasFocus) {
                binding.layoutLastName.error = if (validateField(binding.inputLastName, binding.layoutLastName)) "" else getErrorMessage(binding.inputLastName)
            }        }
        binding.inputLastName.doAfterTextChanged { binding.buttonRegister.isActivated = validateForm() }
        binding.inputEmail.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if(!hasFocus) {
                binding.layoutEmail.error = if (validateField(binding.inputEmail, binding.layoutEmail)) "" else getErrorMessage(binding.inputEmail)
            }        }
        binding.inputEmail.doAfterTextChanged { binding.buttonRegister.isActivated = validateForm() }
        binding.inputPassword.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if(!hasFocus) {
                binding.layoutPassword.error = if (validateField(binding.inputPassword, binding.layoutPassword)) "" else getErrorMessage(binding.inputPassword)
            }        }
        binding.inputPassword.doAfterTextChanged { binding.buttonRegister.isActivated = validateForm() }
        binding.inputRepeatPassword.onFocusChangeListener = View.OnFocusChangeListener{ _, hasFocus ->
            if(!hasFocus) {
                binding.layoutRepeatPassword.error = if (validateField(binding.inputRepeatPassword, binding.layoutRepeatPassword)) "" else getErrorMessage(binding.inputRepeatPassword)
            }        }
        binding.inputRepeatPassword.doAfterTextChanged { binding.buttonRegister.isActivated = validateForm() }
        binding.inputPhone.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if(!hasFocus) {
                binding.layoutPhone.error =
                    if (validateField(binding.inputPhone, binding.layoutPhone)) "" else getErrorMessage(binding.inputPhone)
            }
        }
        binding.inputPhone.doAfterTextChanged { binding.buttonRegister.isActivated = validateForm() }
    }

    /**
     * Done on the phone keyboard clears focus, which fires the phone blur validation, and hides
     * the keyboard.
     */
    private fun setClearFocus() {
        binding.inputPhone.setOnEditorActionListener({ v, id, event ->
            if (id == EditorInfo.IME_ACTION_DONE) {
                binding.layoutPhone.clearFocus()
                imm?.hideSoftInputFromWindow(v.windowToken, 0)
            }
            // Returning false lets the default editor-action handling run as well.
            false
        })
    }

    /**
     * Applies the hint style and colour to all six input layouts. A layout that is not yet laid
     * out, or is waiting for layout, gets them on its next layout pass instead.
     */
    private fun setHintText() {
        val hintStyle = R.style.TextAppearance_Register_Hint
        val hintColor = R.color.off_white
        listOf(
            binding.layoutFirstName,
            binding.layoutLastName,
            binding.layoutEmail,
            binding.layoutPassword,
            binding.layoutRepeatPassword,
            binding.layoutPhone
        ).forEach { textInputLayout ->
            if (!textInputLayout.isLaidOut || textInputLayout.isLayoutRequested) {
                textInputLayout.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(v: View, l: Int, t: Int, r: Int, b: Int, oL: Int, oT: Int, oR: Int, oB: Int) {
                        // Removing the listener first makes the styling run only once per layout.
                        v.removeOnLayoutChangeListener(this)
                        (v as TextInputLayout).apply {
                            setHintTextAppearance(hintStyle)
                            hintTextColor = ContextCompat.getColorStateList(context, hintColor)
                        }
                    }
                })
            } else {
                textInputLayout.apply {
                    setHintTextAppearance(hintStyle)
                    hintTextColor = ContextCompat.getColorStateList(context, hintColor)
                }
            }
        }
    }


    /**
     * Chooses the validator by view id. Any id not listed, including the phone field, falls to
     * validatePhone.
     */
    private fun validateField(editText: TextInputEditText, textInputLayout: TextInputLayout) : Boolean {
        return when (editText.id) {
            R.id.input_first_name -> validateName(editText, textInputLayout)
            R.id.input_last_name -> validateName(editText, textInputLayout)
            R.id.input_email -> validateEmail()
            R.id.input_password -> validatePassword()
            R.id.input_repeat_password -> validateRepeatPassword()
            else -> validatePhone()
        }
    }

    private fun getErrorMessage(editText: TextInputEditText) : String {
        return when (editText.id) {
            R.id.input_first_name -> getString(R.string.name_error_message)
            R.id.input_last_name -> getString(R.string.name_error_message)
            R.id.input_email -> getString(R.string.email_error_message)
            R.id.input_password -> getString(R.string.password_error_message)
            R.id.input_repeat_password -> getString (R.string.repeat_password_error_message)
            else -> getString(R.string.phone_error_message)
        }
    }

    /**
     * Stops at the first failing check, in the order first name, last name, email, password,
     * repeat password, phone, terms. Because the password check comes first, two empty password
     * fields fail even though they are equal.
     */
    internal fun validateForm() : Boolean {
        if(!validateName(binding.inputFirstName, binding.layoutFirstName)) {
            return false
        }
        if(!validateName(binding.inputLastName, binding.layoutLastName)) {
            return false
        }
        if(!validateEmail()) {
            return false
        }
        if(!validatePassword()) {
            return false
        }
        if(!validateRepeatPassword()) {
            return false
        }
        if(!validatePhone()) {
            return false
        }
        if(!binding.termsCheckbox.isChecked) {
            return false
        }
        return true
    }

    /**
     * Needs two conditions to pass: the raw text must fully match INPUT_NAME_PATTERN, and the text
     * must not be empty once characters at or below a space are removed from both ends. Two spaces
     * match the pattern, which allows spaces, but trim to "" and so fail.
     */
    private fun validateName(editText: TextInputEditText, textInputLayout: TextInputLayout) : Boolean{
        return if (editText.text != null) {
            val name = editText.text!!
            val p = Pattern.compile(INPUT_NAME_PATTERN)
            val m = p.matcher(name)

            // Trim surrounding whitespace and control characters
            val v: CharSequence? = editText.text.toString()
            // Walks inward from the start past characters at or below a space. It then walks back
            // from the end the same way. For "  Dan " startPos ends at 2, endPos at 4, and the
            // result is "Dan".
            var startPos = 0
            var endPos = v!!.length - 1
            var gotADigit = false
            while (startPos <= endPos) {
                val currentChar = v!![if (!gotADigit) startPos else endPos]
                val currentCharIsDigit = currentChar <= ' '
                if (!gotADigit) {
                    if (currentCharIsDigit) startPos++ else gotADigit =
                        true
                } else {
                    if (currentCharIsDigit) break else endPos--
                }
            }
            // Used only for the emptiness test. The pattern above is matched against the untrimmed
            // text.
            val stringToSend = v!!.subSequence(startPos, endPos + 1).toString()

            if (stringToSend.equals("")) {
                false
            } else {
                m.matches()
            }
        } else {
            false
        }
    }

    /**
     * Uses the platform Patterns.EMAIL_ADDRESS expression. Empty text does not match.
     */
    private fun validateEmail() : Boolean{
        val email = binding.inputEmail.text
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    /**
     * The only rule is a length of at least 6. "abc12" fails and "abc123" passes.
     */
    private fun validatePassword(): Boolean {
        val password = binding.inputPassword.text
        return password != null && password.length >= 6
    }

    /**
     * Requires an exact match with the password field, including case and surrounding spaces.
     */
    private fun validateRepeatPassword() : Boolean {
        val password = binding.inputPassword.text.toString()
        val repeatPassword = binding.inputRepeatPassword.text.toString()

        return password == repeatPassword
    }

    /**
     * Accepts an optional leading whitespace run, a three-digit prefix starting with 0, an
     * optional dash and seven digits whose first is not 0. Both "0501234567" and "050-1234567"
     * pass.
     */
    private fun validatePhone() : Boolean{
        val phone = binding.inputPhone.text ?: return false
        val p = Pattern.compile(INPUT_PHONE_PATTERN)
        val m = p.matcher(phone)

        return m.matches() && phone.isNotEmpty()

    }

    /**
     * Disabling the button while the progress dialog shows prevents a second submit of the same
     * form.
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
     * Applies the completion layout for a mini-registered user. The stored email is shown in a
     * disabled field, and when checkedTerms is true the terms box is checked and hidden so
     * validateForm passes it. Failures, such as a host that is not SettingsActivity, are logged
     * and leave the rest unchanged.
     */
    private fun setFromCompleteActions(checkedTerms: Boolean = true) {
        try {
            binding.loginLayout.visibility = View.GONE
            binding.inputEmail.setText(Preferences.getInstance().getEmail())
            binding.inputEmail.setTextColor(ContextCompat.getColor(requireContext(), R.color.disabled_gray))
            binding.inputEmail.isEnabled = false
            if(checkedTerms) {
                binding.termsCheckbox.isChecked = true
                binding.termsCheckbox.visibility = View.GONE
            }
            (activity as SettingsActivity).backView?.visibility = View.GONE
        } catch(e: Exception) {
            Log.e(TAG, e.message, e)
        }

    }

    /**
     * Builds the request from the form, which validateForm has already accepted. Names are trimmed
     * the same way validateName checks them, while email and password are sent as typed.
     */
    private fun submitFormNew() {
        val registerRequest = RegisterRequest()
        registerRequest.userName = binding.inputEmail.text.toString()
        registerRequest.password = binding.inputPassword.text.toString()
        registerRequest.firstName = binding.inputFirstName.text.toString().trim { it <= ' ' }
        registerRequest.lastName = binding.inputLastName.text.toString().trim { it <= ' ' }
        // Input is accepted only if it matches INPUT_PHONE_PATTERN, so for a plain "0501234567"
        // the first three characters "050" become the prefix and the rest "1234567" the number.
        // The pattern also allows leading whitespace and a dash after the prefix, so both are
        // removed before the split.
        val phone = binding.inputPhone.text.toString().trim().replace("-", "")
        registerRequest.mobilePrefix = phone.substring(0, 3)
        registerRequest.mobileNumber = phone.substring(3)
        // The stored device id goes out as anonymousId together with the new account.
        registerRequest.anonymousId = Preferences.getInstance().deviceAndroidId

        val context = requireContext()
        // The observer is tied to the view lifecycle, so the result is delivered only while the
        // view exists. The progress dialog is closed whatever the outcome.
        val myRegisterLiveData = viewModel.registerUser(registerRequest, context)
        myRegisterLiveData.observe(viewLifecycleOwner, Observer {loginObject ->
            stopLoading()
            // A result with registerStatus set stores the returned user and then shows the success
            // dialog. A failed result shows the server's message, or the general error when that
            // message is null or empty.
            if (loginObject != null) {
                if (loginObject.registerStatus) {
                    UserUtil.handleUserData(loginObject.user, false)
                    onSuccessRegister()
                } else {
                    val messageStr = loginObject.messageStr
                    if (!messageStr.isNullOrEmpty()) {
                        displayMessage(getString(R.string.error), messageStr, REGULAR_DIALOG_CONFIGURATION)
                    } else {
                        displayMessage(getString(R.string.error), resources.getString(R.string.general_error), REGULAR_DIALOG_CONFIGURATION)
                    }
                }
            } else {
                // A null result shows the general error, but only while the fragment is still
                // attached, because getString needs a context.
                if (activity != null && isAdded) {
                    displayMessage(getString(R.string.error), resources.getString(R.string.general_error), REGULAR_DIALOG_CONFIGURATION)
                }
            }
        })
    }

    /**
     * Sends the completion data for a mini-registered user as a JSON form to the update service.
     * The site value, fixed terms and response-type fields and, when one is stored, the ticket are
     * added. The reply reaches onSuccess, onFail or handleSsoResponse of this fragment.
     */
    private fun sendUpdateUserDataForm() {
        val postValues = JSONObject()
        try {
            postValues.put("site", SSO_SITE_VALUE)
            postValues.put("userName", binding.inputEmail.text.toString())
            postValues.put("password", binding.inputPassword.text.toString())
            postValues.put("firstName", binding.inputFirstName.text.toString())
            postValues.put("lastName", binding.inputLastName.text.toString())
            val phone = binding.inputPhone.text.toString().trim().replace("-", "")
            postValues.put("mobilePrefix", phone.substring(0, 3))
            postValues.put("mobileNumber", phone.substring(3))
            postValues.put("termsChk", "on")
            postValues.put("responseType", "JSON")

            // A stored ticket is added only when present, so the key is absent rather than null.
            val ticketID = Preferences.getInstance().getStringPreference("ticket")
            if (ticketID != null) {
                postValues.put("ticketId", ticketID)
            }
        } catch (e: Exception) {
        }
        // Failures in the analytics call are swallowed, so they never stop the update request
        // below.
        try {
            AnalyticsHub.getInstance()?.action(
                null, null, Utils.BI_ACTION_REGISTRATION_WALL_REGISTER_TYPE, null, null, null, null, null, getString(R.string.next), "Login",
                "Login", "Marketing", null, null, null, null, null, "Login", null, null, null,
                "Registration", null, null, binding.inputEmail.text?.toString())
        } catch (e: Exception) {
        }
        NewSsoUtil.sendSsoPostRequest(this, getString(R.string.update_user_data_url_new_service),
            postValues, null, null, null)
    }

    /**
     * A code equal to SUCCESS (0) follows the same success path as a new registration. Any other
     * code shows responseMessage in an error dialog.
     */
    fun handleNewRegisterResponse(responseCode: Int, responseMessage: String) {
        if(responseCode == SUCCESS) {
            onSuccessRegister()

        }
        else {
            displayMessage(getString(R.string.error), responseMessage, REGULAR_DIALOG_CONFIGURATION)
        }
    }

    /**
     * Completes a successful registration. The title is built from the stored first and last
     * names, and the product link is marked done when the activity was connecting one. It then
     * calls PurchaseUtil.connectTokenToSso and shows the confirmation dialog, whose button
     * finishes the activity.
     */
    private fun onSuccessRegister() {
        val title = Preferences.getInstance().getFirstName().toString() + " " + Preferences.getInstance().getLastName().toString()
        val message: String
        // Read before the lock flag is cleared below, so a user who bought before logging in still
        // gets the product message.
        message = if (Preferences.getInstance().getBooleanPreference("buyBeforeLoginLock", false)) {
            getString(R.string.successful_registration_message_product)
        } else {
            getString(R.string.successful_registration_message)
        }

        try {
            AnalyticsHub.getInstance()?.action(
                null, null, Utils.BI_ACTION_REGISTRATION_WALL_REGISTER_TYPE, null, null, null, null, null, getString(R.string.next), "Login",
                "Register", "Marketing", null, null, null, null, null, "Login", null, null, null,
                "Registration", null, null, binding.inputEmail.text?.toString())
        } catch (e: Exception) {
        }

        (activity as SettingsActivity).let {
            // Casting the host to SettingsActivity throws if the fragment sits in another
            // activity.
            if (it.connectProduct) {
                Preferences.getInstance().setBooleanPreference("buyBeforeLoginLock", false)
                Preferences.getInstance().setBooleanPreference("productConnected", true)
                it.connectProduct  = false
            }
        }
        PurchaseUtil.connectTokenToSso(activity)

        displayMessage(title, message, POST_REGISTRATION_DIALOG_CONFIGURATION)

    }
    //handles the sso post response
    override fun onSuccess(result: Any) {

        // Handles the SSO post reply through the same success steps as onSuccessRegister, without
        // the analytics event. A non-JSON result or a missing status or message key throws, and
        // the catch routes it to onFail.
        try {
            val responseJSON = result as JSONObject
            // Only the listed status values lead to a dialog. Any other status shows nothing.
            when (responseJSON.getString("status")) {
                "success" -> {
                    val title = Preferences.getInstance().getFirstName()
                        .toString() + " " + Preferences.getInstance().getLastName().toString()
                    val message: String
                    message = if (Preferences.getInstance()
                            .getBooleanPreference("buyBeforeLoginLock", false)
                    ) {
                        getString(R.string.successful_registration_message_product)
                    } else {
                        getString(R.string.successful_registration_message)
                    }

                    (activity as SettingsActivity).let {
                        if (it.connectProduct) {
                            Preferences.getInstance()
                                .setBooleanPreference("buyBeforeLoginLock", false)
                            Preferences.getInstance().setBooleanPreference("productConnected", true)
                            it.connectProduct = false
                        }
                    }
                    PurchaseUtil.connectTokenToSso(activity)
                    displayMessage(title, message, POST_REGISTRATION_DIALOG_CONFIGURATION)
                }
                "failure", "error" -> displayMessage(
                    getString(R.string.error),
                    responseJSON.getString("message"),
                    REGULAR_DIALOG_CONFIGURATION
                )
            }
        } catch (e: Exception) {
            onFail(e)
        }
    }

    /**
     * One listener serves all three dialog layouts. The negative button, labelled Exit on the
     * network dialog and Confirm after registration, finishes the activity with a slide-out
     * animation. The Close button of the regular dialog is neutral and only dismisses it.
     */
    private val dialogClickListener =
        DialogInterface.OnClickListener { dialog, button ->
            when (button) {
                DialogInterface.BUTTON_NEGATIVE -> {
                    if(activity != null) {
                        activity!!.finish()
                        activity!!.overridePendingTransition(
                            R.anim.slide_left_in,
                            R.anim.slide_right_out
                        )
                    }
                }
                // The same listener serves every dialog. "Try again" re-runs the data update for a
                // mini-registered user and the new-registration submit otherwise.
                DialogInterface.BUTTON_POSITIVE -> if (isFromComplete) sendUpdateUserDataForm() else submitFormNew()
            }
        }

    //in order to show dialogs whatever the response is
    private fun displayMessage(title: String, message: String, buttonsConfiguration: Int) {
        // Check network connection before attempting to require activity.
        if (!Utils.isOnline(activity?.getBaseContext())) {
            // When the device is offline, the network-error dialog with Try again and Exit
            // replaces the requested message.
            onNetworkError()
        } else {
            setAlertDialog(title, message, buttonsConfiguration)
        }
    }

    /**
     * Any failure reported by the SSO request, or thrown in onSuccess, ends in the general error
     * dialog.
     */
    override fun onFail(e: Exception) {
        displayMessage(
            getString(R.string.error),
            resources.getString(R.string.general_error),
            REGULAR_DIALOG_CONFIGURATION
        )
    }

    /**
     * A dialog cannot be attached to a destroyed or finishing activity, so both states return
     * early. Errors while building the dialog are swallowed.
     */
    private fun onNetworkError() {
        if (activity != null) {
            if (requireActivity().isDestroyed) {
                return
            } else if (requireActivity().isFinishing) {
                return
            }
            try {
                setAlertDialog(
                    getString(R.string.error),
                    getString(R.string.network_error),
                    NETWORK_ERROR_CONFIGURATION
                )
            } catch (ignored: Exception) {
            }
        }
    }

    /**
     * The buttonsConfiguration value selects the buttons. NETWORK_ERROR_CONFIGURATION gives Try
     * again and Exit, POST_REGISTRATION_DIALOG_CONFIGURATION gives a single Confirm, and any other
     * value gives a neutral Close.
     */
    private fun setAlertDialog(title: String?, message: String?, buttonsConfiguration: Int) {
        var dialog: AlertDialog? = null
        val builder = AlertDialog.Builder(activity as Context?)
        val customTitle: View?

        customTitle = layoutInflater.inflate(R.layout.alert_title, null)
        // The custom title view is set only for a non-null title; otherwise the dialog has no
        // title.
        if (title != null) {
            if (customTitle != null) {
                val title_textview = customTitle.findViewById<TextView>(R.id.title)
                title_textview?.text = title
            }
            builder.setCustomTitle(customTitle)
        }

        message?.let {
           builder.setMessage(it)
        }
       
        // Each branch both builds and shows the dialog, so the dialog is already on screen when
        // the colouring below runs.
        dialog = if (buttonsConfiguration == NETWORK_ERROR_CONFIGURATION) {
            builder
                .setPositiveButton(getString(R.string.try_again), dialogClickListener)
                .setNegativeButton(getString(R.string.exit), dialogClickListener)
                .show()
        } else if (buttonsConfiguration == POST_REGISTRATION_DIALOG_CONFIGURATION) {
            builder
                .setNegativeButton(getString(R.string.confirm_button), dialogClickListener)
                .show()
        } else {
            builder
                .setNeutralButton(getString(R.string.close_button), dialogClickListener)
                .show()
        }

        //error dialogs get a red title and divider
        if (title == getString(R.string.error)) {
            // A title equal to the error string turns the title and divider red. The framework
            // views are looked up by name, and if one is absent the lookup fails and the exception
            // is swallowed, leaving the dialog uncoloured.
            try {
                val color = ContextCompat.getColor(requireContext(), R.color.red_exclusive)
                val alertTitleId = resources.getIdentifier("alertTitle", "id", "android")

                val dividerId = resources.getIdentifier("titleDivider", "id", "android")
                (dialog.window!!.decorView.findViewById<View>(alertTitleId) as TextView).setTextColor(color)
                customTitle?.findViewById<TextView>(R.id.title)?.setTextColor(color)

                val divider = dialog.window!!.decorView.findViewById<View>(dividerId)
                divider.setBackgroundColor(color)
            } catch (ignored: Exception) { }
        }
    }

    //checks the logged in user's registration state
    private fun handleLoggedInUser() {
        // Starts a pre-login check for the stored email, with this fragment as the listener. If
        // starting the request throws, the activity is finished.
        try {
            val postValues = JSONObject()
            try {
                postValues.put("site", SSO_SITE_VALUE)
                postValues.put("email", Preferences.getInstance().getEmail())
            } catch (e: Exception) {
            }
            NewSsoUtil.ssoPreLoginNew(this, Preferences.getInstance().getEmail(), null, null, null)
        } catch (e: Exception) {
            (activity)?.finish()
            (activity)?.overridePendingTransition(
                R.anim.slide_left_in,
                R.anim.slide_right_out
            )
        }
    }

    //to complete registration details of a mini registered user
    override fun handlePreLoginResponse(responseCode: Int, responseMessage: String?, checkedTerms: Boolean, connectedPhone: Boolean, mailConfirmed: Boolean, isMiniReg: Boolean, phoneNumber: String?) {
        // Only a successful answer for a mini-registered user keeps the screen open, switching it
        // to completion mode and marking a product to connect. Any other answer finishes the
        // activity.
        if(responseCode == SUCCESS && isMiniReg) {
            isFromComplete = true
            (activity as? SettingsActivity)?.connectProduct = true
            // Applies the completion layout now only if the view is showing. Otherwise
            // onCreateView applies it through isFromComplete.
            if(isVisible) {
                setFromCompleteActions(checkedTerms)
            }
        } else {
            (activity)?.finish()
            (activity)?.overridePendingTransition(
                R.anim.slide_left_in,
                R.anim.slide_right_out
            )
        }
    }

    /**
     * Closes the progress dialog first. A reply equal to SUCCESS marks the product connected,
     * clears the mini-registration flag and shows the update confirmation, whose button finishes
     * the activity. Any other code finishes the activity at once.
     */
    override fun handleSsoResponse(responseCode: Int, responseMessage: String) {
        stopLoading()
        if (responseCode == SUCCESS) {
            Preferences.getInstance().setBooleanPreference("buyBeforeLoginLock", false)
            Preferences.getInstance().setBooleanPreference("productConnected", true)
            (activity as SettingsActivity).connectProduct = false
            PurchaseUtil.connectTokenToSso(activity)
            Preferences.getInstance().setBooleanPreference("isMiniReg", false)
            val message = getString(R.string.update_user_data_confirm_text)
            val title = getString(R.string.update_user_data_confirm_title)
            displayMessage(title, message, POST_REGISTRATION_DIALOG_CONFIGURATION)
        } else {
            (activity)?.finish()
            (activity)?.overridePendingTransition(
                R.anim.slide_left_in,
                R.anim.slide_right_out
            )
        }
    }

    companion object {
        private const val TAG = "RegisterFragment"

        /**
         * Accepts 2 to 40 characters drawn from ASCII letters, the escaped Unicode letter range,
         * spaces, hyphens and apostrophes.
         */
        private const val INPUT_NAME_PATTERN = "^[-' A-Za-z\u05d0-\u05ea- ]{2,40}$"
        /**
         * Group 2 captures the three-digit prefix. The dash between prefix and number is optional.
         */
        private const val INPUT_PHONE_PATTERN = "^(\\s*(0\\d{2})-?[1-9]\\d{6})$"

        /**
         * Response code that the callbacks treat as success. Every other value is handled as
         * failure.
         */
        private const val SUCCESS = 0
        /**
         * The three dialog layout values are compared only in setAlertDialog and need only to
         * differ from each other.
         */
        private const val NETWORK_ERROR_CONFIGURATION = 1
        private const val POST_REGISTRATION_DIALOG_CONFIGURATION = 2
        private const val REGULAR_DIALOG_CONFIGURATION = 3
        /**
         * Sent unchanged as the "site" field in both SSO payloads.
         */
        private const val SSO_SITE_VALUE = "10"
    }
}
