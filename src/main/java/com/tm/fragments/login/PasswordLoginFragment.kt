/*
 * Shows a password login screen whose LoginViewModel is shared with the hosting activity.
 * onCreateView inflates the binding, then fills in the email, styles the hints, wires the password
 * watcher and the reset button. Each of these steps needs the binding. Typed passwords flow into
 * the view model. Reset requests go through the view model and come back as a boolean shown in a
 * dialog.
 */
package com.tm.fragments.login

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.evmevex.R
import com.evmevex.databinding.FragmentPasswordLoginBinding
import com.tm.activities.LoginActivity
import com.tm.data.model.LoginViewModel

class PasswordLoginFragment : Fragment(R.layout.fragment_password_login) {
    private lateinit var binding : FragmentPasswordLoginBinding
    /**
     * Scoped to the activity, so values set on it elsewhere in that activity, such as email, are
     * read here.
     */
    private val viewModel : LoginViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Must be assigned before the setup calls below, since each reads the binding.
        binding = FragmentPasswordLoginBinding.inflate(inflater, container, false)
        setEmail()
        setHintText()
        setOnTextChanged()
        setOnClick()
        return binding.root
    }

    private fun setEmail() {
        // A blank email leaves the field editable; a non-blank one is shown but locked against
        // changes here.
        if (viewModel.email.isNotBlank()) {
            binding.inputEmail.setText(viewModel.email)
            binding.inputEmail.isEnabled = false
        }
    }

    private fun setHintText(){
        LoginActivity.setHintTextAppearance(binding.layoutEmail)
        LoginActivity.setHintTextAppearance(binding.layoutPassword)
    }

    private fun setOnTextChanged(){
        binding.inputPassword.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Each edit clears any shown password error and copies the whole text into the
                // view model, keeping it equal to the field.
                binding.layoutPassword.error = ""
                viewModel.password = s.toString()
            }
        })
    }

    private fun setOnClick(){
        binding.buttonResetPassword.setOnClickListener{
            // Each click adds an observer on the returned LiveData, tied to the view lifecycle so
            // it stops when the view is destroyed.
            viewModel.resetPassword(requireContext()).observe(viewLifecycleOwner) { b ->
                val title = getString(if (b) R.string.reset_password1 else R.string.error)
                val message = getString(
                    if (b) R.string.successful_reset_password_message else R.string.general_error
                )
                MaterialAlertDialogBuilder(
                    requireContext(),
                    R.style.ThemeOverlay_App_MaterialAlertDialog
                )
                    .setTitle(title)
                    .setMessage(message)
                    .setNeutralButton(getString(R.string.confirm_button)) { dialog, _ ->
                        dialog.dismiss()
                    }.show()
            }
        }
    }
}
