/*
 * Runs the SMS-code step of agent registration: each edit to the code field is pushed into the
 * activity-shared AgentViewModel, and validity flows from it toggle the next button's activated
 * state and a delayed error message. Tapping an activated next button collects registerAgent, and
 * tapping resend collects requestSms. In both, a non-cancelable spinner dialog shows on Loading
 * and hides on Success or Error. All flows are collected only while the view lifecycle is at least
 * RESUMED, inside the view's lifecycle scope.
 */
package com.tm.fragments

import android.app.ProgressDialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.core.view.doOnLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.obradex.R
import com.obradex.databinding.FragmentAgentSmsCodeBinding
import com.renvevik.objects.Status
import com.renvevik.util.Utils
import com.renvevik.viewmodel.AgentViewModel
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class AgentSmsCodeFragment : Fragment(R.layout.fragment_agent_sms_code) {

    /**
     * Scoped to the activity, so the phone number and entered code are shared with other fragments
     * hosted by the same activity.
     */
    private val viewModel: AgentViewModel by activityViewModels()
    private lateinit var binding: FragmentAgentSmsCodeBinding
    private lateinit var dialog: ProgressDialog

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAgentSmsCodeBinding.inflate(inflater, container, false)
        val inputMethodManager = (activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        // Focusing the background layout hides the soft keyboard, so tapping outside the field
        // dismisses it.
        binding.constraintLayout.setOnFocusChangeListener { view, hasFocus -> if (hasFocus) inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0) }
        // initDialog must run before any status collector can call dialog.show on the lateinit
        // field.
        initDialog()
        setFormListener()
        setOnTextChanged()
        setErrorListeners()
        setOnClickListeners()
        setTitle()
        setHintText()
        return binding.root
    }

    private fun initDialog() {
        dialog = ProgressDialog(requireContext(), R.style.StyledDialog)
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER)
        dialog.setTitle(getString(R.string.data_loader_title))
        dialog.setCancelable(false)
        dialog.isIndeterminate = true
    }

    private fun setFormListener() {
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels the pending delay when a new value arrives, so the error
            // appears only after the input stays invalid for 1300 ms; a valid value or an empty
            // field clears it at once.
            viewModel.isCodeValid.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED).collectLatest {
                binding.buttonNext.isActivated = it
                if (!it && binding.inputCode.text?.isNotEmpty() == true) {
                    delay(1300)
                    binding.layoutCode.error = getString(R.string.sms_code_error)
                } else binding.layoutCode.error = null
            }
        }
    }

    private fun setOnTextChanged() {
        binding.inputCode.addTextChangedListener(object : TextWatcher {
            // Every edit sends the whole current text to the view model, which then drives
            // isCodeValid.
            override fun afterTextChanged(s: Editable?) =
                viewModel.setCode(s.toString())

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
    }

    private fun setErrorListeners() {
        viewLifecycleOwner.lifecycleScope.launch {
            // A second collector writes the same error field from isEmailValid, so whichever
            // collector writes last decides what is shown.
            viewModel.isEmailValid.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED).collectLatest {
                if (!it && binding.inputCode.text?.isNotEmpty() == true) {
                    delay(1300)
                    binding.layoutCode.error = getString(R.string.sms_code_error)
                } else binding.layoutCode.error = null
            }
        }
    }

    private fun setOnClickListeners() {
        binding.buttonNext.setOnClickListener {
            // isActivated mirrors the latest isCodeValid value; an inactive button only shows the
            // error and sends no request.
            if (it.isActivated) {
                hideKeyboard()
                loginBySms()
            } else binding.layoutCode.error = getString(R.string.sms_code_error)
        }
        binding.buttonResend.setOnClickListener {
            resendCode()
        }
    }

    private fun loginBySms() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Plain collect rather than collectLatest, so every status is handled in order.
            viewModel.registerAgent(requireContext())
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED).collect {
                    when (it) {
                        is Status.Loading -> dialog.show()
                        is Status.Success -> {
                            dialog.hide()
                            binding.layoutCode.error = null
                            // Runs before the success view is added, while the context is still
                            // attached.
                            Utils.setReadingListIds(requireContext())
                            showSuccessView()
                            // Cancels the launched coroutine, which stops collection after a
                            // terminal status so any later emissions are ignored.
                            this.cancel()
                        }
                        is Status.Error -> {
                            dialog.hide()
                            binding.layoutCode.error =
                                it.message ?: getString(R.string.general_error)
                            this.cancel()
                        }
                    }
                }
        }
    }

    fun showSuccessView() {
        hideKeyboard()
        // add rather than replace keeps this fragment under the success fragment, and the
        // class-name tag lets it be found later.
        parentFragmentManager.beginTransaction().add(
            R.id.fragment_container,
            AgentSuccessFragment(),
            AgentSuccessFragment::class.java.name
        ).commit()
    }

    private fun resendCode() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.requestSms()
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED).collect {
                    when (it) {
                        is Status.Loading -> dialog.show()
                        is Status.Success -> {
                            // A successful resend only hides the dialog and clears the error; the
                            // entered code is left unchanged.
                            dialog.hide()
                            binding.layoutCode.error = null
                            this.cancel()
                        }
                        is Status.Error -> {
                            dialog.hide()
                            binding.layoutCode.error =
                                it.message ?: getString(R.string.general_error)
                            this.cancel()
                        }
                    }
                }
        }
    }

    private fun setTitle() {
        // Read once when the view is created, so later changes to phone are not reflected.
        binding.subtitleNumber.text = viewModel.phone
    }

    private fun setHintText() {
        // Deferred until the layout has been laid out, so the hint style and the white color apply
        // to the measured field.
        binding.layoutCode.doOnLayout {
            binding.layoutCode.setHintTextAppearance(R.style.TextAppearance_Register_Hint)
            binding.layoutCode.setHintTextColor(
                ContextCompat.getColorStateList(
                    binding.layoutCode.context,
                    R.color.white
                )
            )
        }
    }

    private fun hideKeyboard() {
        // Does nothing when no view in the activity has focus.
        activity?.currentFocus?.let { view ->
            (activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
                view.windowToken, 0
            )
        }
    }

}
