/*
 * Runs an agent sign-up form. Text watchers, a masked birthday field and three terms checkboxes
 * push every edit into the activity-scoped AgentViewModel, and validity flows from that model come
 * back to activate the next button and show field errors after a pause in typing. The form is
 * prefilled from stored Preferences when arguments are present, or when a logged-in user opens it
 * without arguments. The isFromLogin flag picks which validity flow gates the button and whether a
 * tap runs updateAgent or verifyAgent. Result collectors call back into the internal navigation
 * methods, which add login, SMS code, success or error fragments on top of this one in
 * fragment_container.
 */
package com.renvevik.fragments

import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.CheckBox
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.obradex.R
import com.obradex.databinding.FragmentAgentRegisterBinding
import com.renvevik.activities.SettingsActivity
import com.renvevik.controller.Preferences
import com.renvevik.util.StringUtilKt
import com.renvevik.util.ViewUtilNew
import com.renvevik.viewmodel.AgentViewModel
import com.redmadrobot.inputmask.MaskedTextChangedListener
import com.tm.fragments.AgentConnectionErrorFragment
import com.tm.fragments.AgentErrorFragment
import com.tm.fragments.AgentSmsCodeFragment
import com.tm.fragments.AgentSuccessFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AgentRegisterFragment : Fragment(R.layout.fragment_agent_register) {

    companion object {
        /**
         * Class name, used as the log tag in showAlertDialog.
         */
        val TAG: String = AgentRegisterFragment::class.java.name
        /**
         * Bundle key for the isFromLogin flag, read back in onCreateView.
         */
        private const val BUNDLE_FROM_LOGIN = "bundle_from_login"

        /**
         * Keeps the flag in arguments so it survives recreation. A bundle is always set here, so
         * onCreateView runs the prefill for every instance built this way.
         */
        fun newInstance(isFromLogin: Boolean = false): AgentRegisterFragment {
            return AgentRegisterFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(BUNDLE_FROM_LOGIN, isFromLogin)
                }
            }
        }
    }

    /**
     * Scoped to the host activity, so form state such as phone, id and birthday outlives this view
     * and is read back in completeUserDetails when the view is rebuilt.
     */
    internal val viewModel by activityViewModels<AgentViewModel>()
    lateinit var binding: FragmentAgentRegisterBinding
    /**
     * Built in initDialog and not cancelable, so the user can't dismiss it while a request is
     * pending.
     */
    lateinit var dialog: ProgressDialog
    /**
     * Chooses the validity flow in setFormListener and the action in setNextClickListener; stays
     * false unless the arguments bundle sets it.
     */
    private var isFromLogin = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentAgentRegisterBinding.inflate(inflater, container, false)

        // Prefill runs before setOnTextChanged and setCheckboxListeners attach, so setText here
        // fires no watcher. That is why completeUserDetails writes each value into the view model
        // itself.
        arguments?.let {
            isFromLogin = it.getBoolean(BUNDLE_FROM_LOGIN)
            completeUserDetails()
        }
        // Without arguments, prefill happens only for a logged-in user. isFromLogin then stays
        // false, so the register validity flow and verifyAgent still apply.
        if (arguments == null && Preferences.getInstance().isLoggedIn){
            completeUserDetails()
        }

        val imm: InputMethodManager =
            activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        // Closes the soft keyboard whenever the root layout itself takes focus.
        binding.constraintLayout.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                imm.hideSoftInputFromWindow(view.windowToken, 0)
            }
        }
        // initDialog must run before any result collector can show the dialog. The listeners below
        // all read binding, which is only set above.
        initDialog()
        setFormListener()
        setLoginClickListener()
        setNextClickListener()
        setErrorListeners()
        setOnTextChanged()
        setCheckboxListeners()
        setHintText()
        markRequiredFields()
        setTermsLink()
        setThirdPartyTermsLink()
        setTheMarkerTermsLink()
        return binding.root
    }

    private fun completeUserDetails() {
        // The login entry point is hidden once the form is prefilled.
        binding.loginLayout.visibility = View.GONE

        binding.inputFirstName.apply {
            setText(Preferences.getInstance().firstName)
            ViewUtilNew.markDisabled(this)
            viewModel.setFirstName(Preferences.getInstance().firstName)
        }
        binding.inputLastName.apply {
            setText(Preferences.getInstance().lastName)
            ViewUtilNew.markDisabled(this)
            viewModel.setLastName(Preferences.getInstance().lastName)
        }
        binding.inputEmail.apply {
            setText(Preferences.getInstance().email)
            ViewUtilNew.markDisabled(this)
            viewModel.email = Preferences.getInstance().email
        }

        // Phone source order: a value already held by the view model wins, such as one kept from
        // before the view was rebuilt; otherwise the stored masked phone is used. If both are
        // empty, the field stays editable and the view model keeps its empty value.
        binding.inputPhone.apply {
            if (!viewModel.phone.isNullOrEmpty()) {
                setText(viewModel.phone)
                ViewUtilNew.markDisabled(this)
            } else if (!Preferences.getInstance().maskedPhone.isNullOrEmpty()) {
                viewModel.phone = Preferences.getInstance().maskedPhone
                setText(Preferences.getInstance().maskedPhone)
                ViewUtilNew.markDisabled(this)
            }
        }

        // Seeds the view model with the checkboxes' current states, because the change listeners
        // aren't attached yet and would miss them.
        viewModel.setThirdPartyChecked(binding.thirdPartyCheckbox.isChecked)
        viewModel.setTermsChecked(binding.termsCheckbox.isChecked)
        viewModel.setTheMarkerTermsChecked(binding.termsCheckbox.isChecked)

        // Restores id and birthday kept in the shared view model; empty values leave the fields as
        // inflated.
        if (viewModel.id.isNotEmpty()) {
            binding.inputId.setText(viewModel.id)
        }
        if (viewModel.birthday.isNotEmpty()) {
            binding.inputBirthday.setText(viewModel.birthday)
        }

        // Password inputs are hidden in prefilled mode.
        binding.layoutPassword.visibility = View.GONE
        binding.layoutRepeatPassword.visibility = View.GONE
    }

    private fun initDialog() {
        // Spinner with indeterminate progress and no cancel; the verify flow's collector shows it
        // while loading.
        dialog = ProgressDialog(requireContext(), R.style.StyledDialog).apply {
            setProgressStyle(ProgressDialog.STYLE_SPINNER)
            setTitle(getString(R.string.data_loader_title))
            setCancelable(false)
            isIndeterminate = true
        }
    }

    private fun setFormListener() {
        // Starts inactive, so a tap before the first emission falls through to the terms check in
        // setNextClickListener.
        binding.buttonNext.isActivated = false
        viewLifecycleOwner.lifecycleScope.launch {
            // The flow is chosen once per view from isFromLogin. flowWithLifecycle collects only
            // while RESUMED and restarts on each resume, re-applying whatever value the flow then
            // emits.
            val currentFormValidityFlow = if (isFromLogin) viewModel.isLoggedInFormValid else viewModel.isRegisterFormValid
            currentFormValidityFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
                .collect { isValid ->
                    binding.buttonNext.isActivated = isValid
                }
        }
    }

    private fun setLoginClickListener() {
        // Opens the login page as an anonymous user, added over this form rather than replacing
        // it.
        binding.buttonLogin.setOnClickListener {
            hideKeyboard()
            openLoginPage(isAnonymousUser = true)
        }
    }

    private fun setNextClickListener() {
        binding.buttonNext.setOnClickListener { button ->
            hideKeyboard()
            // isActivated, set by setFormListener, is the validity gate, not isEnabled, so taps on
            // an invalid form still reach this listener. For example, a valid form with
            // isFromLogin true runs updateAgent. An invalid form with one terms box unticked shows
            // termsError. An invalid form with all boxes ticked does nothing.
            if (button.isActivated && isFromLogin) {
                updateAgent()
            } else if (button.isActivated) {
                verifyAgent()
            } else if (!isTermsChecked()) {
                binding.termsError.visibility = View.VISIBLE
            }
        }
    }

    private fun isTermsChecked(): Boolean {
        // True only when all three terms boxes are ticked.
        return binding.termsCheckbox.isChecked && binding.thirdPartyCheckbox.isChecked && binding.theMarkerTermsCheckbox.isChecked
    }

    private fun updateAgent() {
        // Collected while the view is at least CREATED, so a result that arrives while paused
        // still reaches the collector; collection ends when the view is destroyed. The collector
        // gets this fragment and the launching coroutine scope.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.updateAgent()
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.CREATED)
                .collect(UpdateAgentStatusCollector(this@AgentRegisterFragment, this))
        }
    }

    private fun verifyAgent() {
        viewLifecycleOwner.lifecycleScope.launch {
            // The collector shows the progress dialog while loading, then opens the login page,
            // phone verification or an error view by the result.
            viewModel.verifyAgent(requireContext())
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.CREATED)
                .collect(VerifyAgentStatusCollector(this@AgentRegisterFragment, this))
        }
    }

    /**
     * Adds the login page over this fragment, which stays in place beneath it. The back stack
     * entry lets Back pop the login page and return to the form.
     */
    internal fun openLoginPage(isAnonymousUser: Boolean = false) {
        parentFragmentManager.beginTransaction().apply {
            add(
                R.id.fragment_container,
                AgentLoginFragment.newInstance(isAnonymousUser),
                AgentLoginFragment::class.java.name
            )
            setCustomAnimations(
                R.anim.slide_left_in,
                R.anim.fade_out,
                R.anim.fade_in,
                R.anim.slide_left_out
            )
            addToBackStack(AgentLoginFragment::class.java.name)
            commit()
        }
    }

    /**
     * Same pattern as openLoginPage but for the SMS code page, so Back returns to the form.
     */
    internal fun openPhoneVerificationPage() {
        parentFragmentManager.beginTransaction().apply {
            add(
                R.id.fragment_container,
                AgentSmsCodeFragment(),
                AgentSmsCodeFragment::class.java.name
            )
            setCustomAnimations(
                R.anim.slide_left_in,
                R.anim.fade_out,
                R.anim.fade_in,
                R.anim.slide_left_out
            )
            addToBackStack(AgentSmsCodeFragment::class.java.name)
            commit()
        }
    }

    /**
     * Unlike the login and SMS pages, there is no addToBackStack here, so Back can't undo this
     * transaction.
     */
    internal fun showConnectionError() {
        hideKeyboard()
        parentFragmentManager.beginTransaction().apply {
            add(
                R.id.fragment_container,
                AgentConnectionErrorFragment(),
                AgentConnectionErrorFragment::class.java.name
            )
            setCustomAnimations(R.anim.fade_in, R.anim.fade_out)
            commit()
        }
    }

    /**
     * Same pattern as showConnectionError, with the general verification error view.
     */
    internal fun showVerificationError() {
        hideKeyboard()
        parentFragmentManager.beginTransaction().apply {
            add(
                R.id.fragment_container,
                AgentErrorFragment(),
                AgentErrorFragment::class.java.name
            )
            setCustomAnimations(R.anim.fade_in, R.anim.fade_out)
            commit()
        }
    }

    /**
     * Same pattern as showConnectionError, with the success view.
     */
    internal fun showSuccessView() {
        hideKeyboard()
        parentFragmentManager.beginTransaction().apply {
            add(
                R.id.fragment_container,
                AgentSuccessFragment(),
                AgentSuccessFragment::class.java.name
            )
            setCustomAnimations(R.anim.fade_in, R.anim.fade_out)
            commit()
        }
    }

    private fun setErrorListeners() {
        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle cancels all seven child collectors when the view leaves RESUMED
            // and launches them again on resume. Each runs in its own coroutine, so the delay in
            // toggleError for one field does not hold up the others.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                launch { viewModel.isIdValid.collect { isValid -> toggleError(binding.layoutId, binding.inputId, R.string.agent_id_error, isValid) } }
                launch { viewModel.isFirstNameValid.collect { isValid -> toggleError(binding.layoutFirstName, binding.inputFirstName, R.string.profile_not_full_error_title, isValid) } }
                launch { viewModel.isLastNameValid.collect { isValid -> toggleError(binding.layoutLastName, binding.inputLastName, R.string.profile_not_full_error_title, isValid) } }
                launch { viewModel.isPhoneValid.collect { isValid -> toggleError(binding.layoutPhone, binding.inputPhone, R.string.agent_phone_error, isValid) } }
                launch { viewModel.isEmailValid.collect { isValid -> toggleError(binding.layoutEmail, binding.inputEmail, R.string.agent_email_error, isValid) } }
                launch { viewModel.isPasswordValid.collect { isValid -> toggleError(binding.layoutPassword, binding.inputPassword, R.string.wrong_password, isValid) } }
                launch { viewModel.isRepeatPasswordValid.collect { isValid -> toggleError(binding.layoutRepeatPassword, binding.inputRepeatPassword, R.string.agent_repeat_password_error, isValid) } }
            }
        }
    }

    // Clears the error for valid or empty input; otherwise shows it after a short pause in typing.
    internal suspend fun toggleError(
        layout: TextInputLayout,
        input: TextInputEditText,
        errorRes: Int,
        isValid: Boolean,
    ) {
        // An emptied field clears its error at once, so a blank form shows no errors. For example,
        // an invalid email "a@" gets its error 1.3 s later; erasing the text clears it with no
        // wait.
        if (isValid || input.text.isNullOrEmpty()) {
            layout.error = null
        } else {
            // Suspends only this field's collector, and its next value is handled after the pause
            // ends. A quick correction therefore still sees the error appear before it is cleared.
            delay(1300)
            layout.error = getString(errorRes)
        }
    }

    private fun setOnTextChanged() {
        // Each watcher copies the full text into the view model after every edit; only
        // afterTextChanged does any work.
        binding.inputId.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                viewModel.id = s.toString()
            }
        })
        binding.inputFirstName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                viewModel.setFirstName(s.toString())
            }
        })
        binding.inputLastName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                viewModel.setLastName(s.toString())
            }
        })
        binding.inputEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                viewModel.email = s.toString()
            }
        })
        binding.inputPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                viewModel.setPassword(s.toString())
            }
        })
        binding.inputRepeatPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                viewModel.setRepeatPassword(s.toString())
            }
        })
        binding.inputPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Stores the raw field text as shown, including any formatting in it.
                viewModel.phone = s.toString()
            }
        })
        // Mask: two digits, a fixed " / ", two digits, " / ", then four digits. The formatted text
        // is saved, not the extracted digits; for example, typing 01012000 stores "01 / 01 /
        // 2000".
        MaskedTextChangedListener.installOn(binding.inputBirthday, "[00]{ / }[00]{ / }[0000]",
            object : MaskedTextChangedListener.ValueListener {
                override fun onTextChanged(maskFilled: Boolean, extractedValue: String, formattedValue: String) {
                    viewModel.birthday = formattedValue
                }
            })
    }

    private fun setCheckboxListeners() {
        // Any tick or untick hides the terms error again. It becomes INVISIBLE rather than GONE,
        // so the layout keeps its space.
        binding.thirdPartyCheckbox.setOnCheckedChangeListener { _, isChecked ->
            binding.termsError.visibility = View.INVISIBLE
            viewModel.setThirdPartyChecked(isChecked)
        }
        binding.termsCheckbox.setOnCheckedChangeListener { _, isChecked ->
            binding.termsError.visibility = View.INVISIBLE
            viewModel.setTermsChecked(isChecked)
        }
        binding.theMarkerTermsCheckbox.setOnCheckedChangeListener { _, isChecked ->
            binding.termsError.visibility = View.INVISIBLE
            viewModel.setTheMarkerTermsChecked(isChecked)
        }
    }

    private fun setHintText() {
        val typedValue = TypedValue()
        // Resolves the theme's colour attribute once. applyHintStyle uses its resourceId, so the
        // attribute must point to a colour resource, not a literal colour value.
        requireContext().theme.resolveAttribute(R.attr.teaserTitleTextColorNew, typedValue, true)
        applyHintStyle(typedValue, binding.layoutId)
        applyHintStyle(typedValue, binding.layoutFirstName)
        applyHintStyle(typedValue, binding.layoutLastName)
        applyHintStyle(typedValue, binding.layoutEmail)
        applyHintStyle(typedValue, binding.layoutPassword)
        applyHintStyle(typedValue, binding.layoutRepeatPassword)
        applyHintStyle(typedValue, binding.layoutPhone)
        applyHintStyle(typedValue, binding.layoutBirthday)
    }

    private fun applyHintStyle(typedValue: TypedValue, view: TextInputLayout) {
        // Styles the hint now only if the layout is laid out with no layout pending; otherwise it
        // waits for the next layout pass.
        if (view.isLaidOut && !view.isLayoutRequested) {
            view.setHintTextAppearance(R.style.TextAppearance_Register_Hint)
            view.setHintTextColor(ContextCompat.getColorStateList(view.context, typedValue.resourceId))
        } else {
            view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(changedView: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    // Removes itself first, so the style is applied once and not on every later
                    // layout change.
                    view.removeOnLayoutChangeListener(this)
                    (view as? TextInputLayout)?.apply {
                        setHintTextAppearance(R.style.TextAppearance_Register_Hint)
                        setHintTextColor(ContextCompat.getColorStateList(view.context, typedValue.resourceId))
                    }
                }
            })
        }
    }

    /**
     * Birthday is absent from this list, so it is the only input not marked required.
     */
    private fun markRequiredFields() {
        ViewUtilNew.markRequiredInRed(binding.layoutId)
        ViewUtilNew.markRequiredInRed(binding.layoutFirstName)
        ViewUtilNew.markRequiredInRed(binding.layoutLastName)
        ViewUtilNew.markRequiredInRed(binding.layoutEmail)
        ViewUtilNew.markRequiredInRed(binding.layoutPassword)
        ViewUtilNew.markRequiredInRed(binding.layoutRepeatPassword)
        ViewUtilNew.markRequiredInRed(binding.layoutPhone)
    }

    private fun setTermsLink() {
        // indexOf gives -1 when the phrase is absent, and setSpan rejects a negative start. The
        // agree_to_terms text must therefore contain the terms_of_use text.
        val termsText = SpannableString(getString(R.string.agree_to_terms))
        val termsofUse = getString(R.string.terms_of_use)
        val termsofUseOnClick = object : ClickableSpan() {
            override fun onClick(textView: View) {
                val intent = Intent(requireContext(), SettingsActivity::class.java)
                // Passes the terms fragment's class name as a plain string, so renaming that class
                // won't update this value.
                intent.putExtra("loadFragmentClassName", "com.tm.fragments.settings.TermsFragment")
                startActivity(intent)
                // The transition is set right after startActivity so that it applies to this
                // launch.
                activity?.overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out)
            }
        }
        setLinkSpan(termsText, termsText.toString().indexOf(termsofUse), termsofUse.length, termsofUseOnClick)
        setLinkedText(binding.termsCheckbox, termsText)
    }

    private fun setThirdPartyTermsLink() {
        val partyPrivatePolicy = getString(R.string.third_party_terms)
        val termsText = SpannableString(partyPrivatePolicy)
        val privacyPolicy = getString(R.string.privacy_policy)
        with(StringUtilKt) {
            // Links every occurrence, not just the first. Each one gets its own span object,
            // because thirdPartyTermsOnClick returns a new one per call, and setting one span
            // object again would move it instead of adding a second link.
            termsText.toString().indexesOf(privacyPolicy).forEach {
                setLinkSpan(termsText, it, privacyPolicy.length, thirdPartyTermsOnClick())
            }
        }
        setLinkedText(binding.thirdPartyCheckbox, termsText)
    }

    private fun thirdPartyTermsOnClick(): ClickableSpan {
        return object : ClickableSpan() {
            override fun onClick(textView: View) {
                val intent = Intent(requireContext(), SettingsActivity::class.java)
                intent.putExtra("loadFragmentClassName", "com.tm.fragments.settings.ThirdPartyTermsFragment")
                startActivity(intent)
                activity?.overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out)
            }
        }
    }

    private fun setTheMarkerTermsLink() {
        val theMarkerUseText = getString(R.string.agent_the_marker_terms)
        val textSpan = SpannableString(theMarkerUseText)
        val termsofUseText = getString(R.string.agent_the_marker_terms_of_use)
        with(StringUtilKt) {
            // Same per-occurrence linking as setThirdPartyTermsLink, with a fresh span for each
            // start index.
            textSpan.toString().indexesOf(termsofUseText).forEach { startIndex ->
                setLinkSpan(textSpan, startIndex, termsofUseText.length, theMarkerTermsOnClick())
            }
        }
        setLinkedText(binding.theMarkerTermsCheckbox, textSpan)
    }

    private fun theMarkerTermsOnClick(): ClickableSpan {
        return object : ClickableSpan() {
            override fun onClick(textView: View) {
                // Opens the terms page in whichever app handles ACTION_VIEW; if no app can,
                // startActivity throws ActivityNotFoundException.
                val url = Uri.parse("https://www.news.example/terms")
                startActivity(Intent(Intent.ACTION_VIEW, url))
            }
        }
    }

    private fun setLinkSpan(textSpan: SpannableString, subTextStart: Int, subTextLength: Int, click: ClickableSpan) {
        // The span covers start up to start + length, end excluded; for example, start 12 and
        // length 5 links characters 12 to 16. EXCLUSIVE_EXCLUSIVE keeps text inserted at either
        // edge out of the link.
        textSpan.setSpan(click, subTextStart, subTextStart + subTextLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    private fun setLinkedText(checkbox: CheckBox, string: SpannableString) {
        val typedValue = TypedValue()
        // Link colour comes from the theme's mainColor attribute, resolved to a resource id as in
        // setHintText.
        requireContext().theme.resolveAttribute(R.attr.mainColor, typedValue, true)
        checkbox.text = string
        checkbox.setLinkTextColor(ContextCompat.getColor(requireContext(), typedValue.resourceId))
        // Without LinkMovementMethod the ClickableSpans would be drawn but would not react to
        // taps.
        checkbox.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun hideKeyboard() {
        // Uses the activity's focused view for the window token; if nothing has focus, the
        // keyboard is left as it is.
        val view = activity?.currentFocus
        view?.let {
            (activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(it.windowToken, 0)
        }
    }

    internal fun showAlertDialog(title: String?, msg: String?) {
        // A null title or message is simply not set; the close button only dismisses the dialog.
        val alertDialogBuilder = AlertDialog.Builder(activity as Context).apply {
            title?.let { setTitle(it) }
            msg?.let { setMessage(it) }
            setNeutralButton(getString(R.string.close_button)) { _, _ -> }
        }
        val alertDialog: AlertDialog = alertDialogBuilder.show()

        // Compares the title with the localized error string to pick red; any other title,
        // including null, gets the focus colour.
        val colorRes = if (title == getString(R.string.error)) R.color.red_exclusive else R.color.input_title_focus
        // Title and divider are looked up by platform ids resolved by name. If a lookup yields no
        // view, the resulting exception is caught and logged, and the dialog keeps its default
        // colours.
        try {
            val color = ContextCompat.getColor(requireContext(), colorRes)
            alertDialog.window!!.decorView.findViewById<TextView>(resources.getIdentifier("alertTitle", "id", "android")).setTextColor(color)
            alertDialog.window!!.decorView.findViewById<View>(resources.getIdentifier("titleDivider", "id", "android")).setBackgroundColor(color)
        } catch (e: Exception) {
            Log.e(TAG, e.message, e)
        }
    }
}
