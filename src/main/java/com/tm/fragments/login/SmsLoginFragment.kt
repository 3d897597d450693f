/*
 * Shows the email and phone inputs for SMS login and keeps them in sync with a `LoginViewModel`
 * shared with the host activity. `onCreateView` inflates the binding first and then runs the setup
 * helpers. `setFields` pre-fills and locks any value the view model already holds. The text
 * watchers then copy every later edit back into the view model. The editor action on the phone
 * field clears focus and hides the keyboard when the user presses Done.
 */
package com.tm.fragments.login

import android.content.Context.INPUT_METHOD_SERVICE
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
import com.evmevex.R
import com.evmevex.databinding.FragmentSmsLoginBinding
import com.tm.activities.LoginActivity
import com.tm.data.model.LoginViewModel

class SmsLoginFragment : Fragment(R.layout.fragment_sms_login) {

    /**
     * Assigned only in `onCreateView`, so every helper below must run after inflation or this
     * throws.
     */
    private lateinit var binding: FragmentSmsLoginBinding
    private var imm : InputMethodManager? = null

    /**
     * Scoped to the activity, so values typed here are visible to other fragments of the same
     * activity and survive this fragment being replaced.
     */
    private val viewModel : LoginViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSmsLoginBinding.inflate(inflater, container, false)

        imm = activity?.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager

        // `setFields` runs before `setOnTextChanged`, so its `setText` calls happen while no
        // watcher is attached and do not write back into the view model.
        setFields()
        setHintText()
        setOnTextChanged()
        setOnFocusChanged()

        return binding.root
    }

    private fun setFields() {
        // A non-blank stored value is shown read-only; a blank one leaves the field empty and
        // editable.
        if (viewModel.email.isNotBlank()) {
            binding.inputSmsEmail.setText(viewModel.email)
            binding.inputSmsEmail.isEnabled = false
        }

        if (viewModel.phone.isNotBlank()) {
            binding.inputPhone.setText(viewModel.phone)
            binding.inputPhone.isEnabled = false
        }
    }

    private fun setHintText() {
        LoginActivity.setHintTextAppearance(binding.layoutSmsEmail)
        LoginActivity.setHintTextAppearance(binding.layoutPhone)
    }

    private fun setOnTextChanged() {
        binding.inputPhone.apply {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    // Any edit of the phone number clears the error shown on its layout.
                    binding.layoutPhone.error = ""
                    // Each change overwrites `viewModel.phone`, so the view model always holds the
                    // current field text.
                    viewModel.phone = s.toString()
                }
            })
        }

        binding.inputSmsEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                viewModel.email = s.toString()
            }
        })
    }

    private fun setOnFocusChanged() {
        // Returning false after handling Done leaves the editor's default action handling in
        // place.
        binding.inputPhone.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                binding.layoutPhone.clearFocus()
                // Flag 0 hides the keyboard without any extra `hideSoftInputFromWindow`
                // conditions.
                imm?.hideSoftInputFromWindow(v.windowToken, 0)
            }

            false
        }
    }

}
