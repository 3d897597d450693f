/*
 * Runs the SMS-code step of login. Typed text goes into the activity-scoped LoginViewModel, and
 * its code-validity flow sets whether the next button is activated. A tap on an activated button
 * runs the SMS login and handles the outcome. Because the view model is shared with the activity,
 * the phone number shown here and the code typed both live there. onCreateView must create binding
 * before calling the setup methods, since each of them reads it.
 */
package com.tm.fragments.login

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.evmevex.R
import com.evmevex.databinding.FragmentSmsCodeBinding
import com.tm.activities.LoginActivity
import com.tm.controller.Preferences
import com.tm.data.model.LoginViewModel
import com.tm.util.LoadingUtil
import com.tm.util.PurchaseUtil
import com.tm.util.Utils
import kotlinx.coroutines.launch

class SmsCodeFragment : Fragment(R.layout.fragment_sms_code) {

    internal lateinit var binding: FragmentSmsCodeBinding
    private val viewModel: LoginViewModel by activityViewModels()
    private var imm: InputMethodManager? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSmsCodeBinding.inflate(inflater, container, false)
        imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Focusing the background layout hides the keyboard, so tapping away from the field
        // dismisses it.
        binding.constraintLayout.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                imm?.hideSoftInputFromWindow(v.windowToken, 0)
            }
        }
        LoginActivity.setHintTextAppearance(binding.layoutCode)
        setText()
        setOnFocusChanged()
        setOnTextChanged()
        setValidInputListener()
        setOnClick()
        LoginActivity.sendBiAction(requireContext(), 0, "SMS code form")
        return binding.root
    }

    private fun setText() {
        binding.mainTitleNumber.text = viewModel.phone
    }

    private fun setOnFocusChanged() {
        // Returning false still lets the default editor action run after the focus is cleared and
        // the keyboard is hidden.
        binding.inputCode.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                binding.layoutCode.clearFocus()
                imm?.hideSoftInputFromWindow(v.windowToken, 0)
            }
            false
        }
    }


    private fun setOnTextChanged() {
        binding.inputCode.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Every edit clears any error shown, so a stale rejection message does not outlive
                // the text it was about.
                binding.layoutCode.error = ""
                viewModel.setCode(s.toString())
            }
        })
    }

    private fun setValidInputListener() {
        // The flow is collected in the fragment's lifecycleScope, so activation keeps tracking
        // validity after each code change.
        lifecycleScope.launch {
            viewModel.isCodeValid().collect {
                binding.buttonNext.isActivated = it
            }
        }
    }

    private fun setOnClick() {
        binding.buttonResend.setOnClickListener {
            // The timed loading dialog is shown each time the returned LiveData emits, and
            // observation is tied to the view lifecycle.
            viewModel.requestSms(requireContext()).observe(viewLifecycleOwner) {
                LoadingUtil.showDialogForInterval(requireActivity())
            }
            LoginActivity.sendBiAction(
                requireContext(),
                Utils.BI_ACTION_LOGIN_SMS_CODE_SEND_AGAIN_TYPE,
                getString(R.string.send_again)
            )
        }

        binding.buttonNext.setOnClickListener {
            // An inactive button stays clickable, so a tap on it shows the code error instead of
            // submitting. The analytics event below fires in both cases.
            if (binding.buttonNext.isActivated)
                submitCode()
            else
                binding.layoutCode.error = getString(R.string.sms_code_error)
            LoginActivity.sendBiAction(
                requireContext(),
                Utils.BI_ACTION_LOGIN_SMS_CODE_SEND_TYPE,
                "Next"
            )
        }
    }

    private fun submitCode() {
        // Outcomes are checked in order. A null response gives the general error. An abuse flag
        // wins even over a successful login. A loginStatus of false or null shows the first server
        // message, so ["Expired"] shows Expired, or else the general error. Any other result
        // completes the login.
        viewModel.loginBySms().observe(viewLifecycleOwner) {
            if (it != null) {
                if (it.user?.abuse?.status == true) {
                    binding.layoutCode.error = getString(R.string.abuse_error)
                } else {
                    if (it.loginStatus != true) {
                        binding.layoutCode.error =
                            it.message?.getOrNull(0) ?: getString(R.string.general_error)
                    } else {
                        // These post-login steps run before finish, while the activity and context
                        // are still attached.
                        Utils.setReadingListIds(requireContext())
                        Utils.setRecommendationsList(activity, null)
                        PurchaseUtil.connectTokenToSso(activity)
                        // The loginPageRedirected flag is set to true just before the activity
                        // closes with a fade transition.
                        Preferences.getInstance().setBooleanPreference("loginPageRedirected", true)
                        activity?.finish()
                        activity?.overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
                    }
                }
            } else {
                binding.layoutCode.error = getString(R.string.general_error)
            }
        }
    }
}
