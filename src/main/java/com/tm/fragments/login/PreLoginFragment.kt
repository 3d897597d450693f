/*
 * Collects an email on the first login step and either switches hidden mode preferences or hands
 * off to the main login screen. Each edit writes the text into the activity-scoped LoginViewModel,
 * whose validity flow sets the Next button's activated state. Tapping Next reads that state rather
 * than validating again. Four special inputs set the stageModeOn or debugModeOn preference and
 * close the activity. Any other valid input starts a user lookup, and a result carrying a user
 * pushes MainLoginFragment onto the back stack.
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
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import com.evmevex.R
import com.evmevex.databinding.FragmentPreLoginBinding
import com.tm.activities.LoginActivity
import com.tm.controller.Preferences
import com.tm.data.model.LoginViewModel
import com.tm.data.remote.dto.UserInfo
import com.tm.util.Utils
import kotlinx.coroutines.launch

class PreLoginFragment : Fragment(R.layout.fragment_pre_login) {
    /**
     * Scoped to the hosting activity, so the same instance is shared with other fragments in that
     * activity and outlives this fragment's view.
     */
    private val viewModel : LoginViewModel by activityViewModels()
    private lateinit var binding : FragmentPreLoginBinding
    private var imm : InputMethodManager? = null
    /**
     * Holds the lookup currently being observed, so a later Next tap can detach it before
     * observing a fresh one.
     */
    private var userInfoLookup : LiveData<UserInfo?>? = null

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        binding = FragmentPreLoginBinding.inflate(inflater, container, false)
        imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // When focus lands on the background layout the keyboard is hidden, so tapping outside the
        // field dismisses it.
        binding.constraintLayout.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) imm?.hideSoftInputFromWindow(v.windowToken, 0)
        }

        setOnFocusChanged()
        setOnTextChanged()
        setValidInputListener()
        setOnClick()
        // Action type and data are left at their defaults
        LoginActivity.sendBiAction(requireContext(), action = "Mail-only form")
        LoginActivity.setHintTextAppearance(binding.layoutEmail)

        return binding.root
    }

    private fun setOnFocusChanged() {
        // The Done key drops focus from the field and hides the keyboard. Returning false leaves
        // the action unconsumed, so default handling still runs.
        binding.inputEmail.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                binding.layoutEmail.clearFocus()
                imm?.hideSoftInputFromWindow(v.windowToken, 0)
            }
            false
        }
    }

    private fun setOnTextChanged() {
        binding.inputEmail.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // An error left from an earlier Next tap is cleared as soon as the user edits, and
                // the view model receives the text after every change.
                binding.layoutEmail.error = ""
                viewModel.email = s.toString()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
    }

    private fun setValidInputListener() {
        // The activated flag set here is what the click handler checks. Next stays tappable while
        // not activated and then shows the email error instead of looking anything up.
        lifecycleScope.launch {
            viewModel.isEmailValid().collect() { isValid ->
                binding.buttonNext.isActivated = isValid
            }
        }
    }

    private fun setOnClick() {
        binding.buttonNext.setOnClickListener {
            // Inputs equal to one of four resource strings act as mode switches. Each writes a
            // boolean preference, shows a toast and closes the activity, with no lookup and no
            // analytics event.
            if(binding.inputEmail.text.toString() == resources.getString(R.string.stage_mode_on_user)){
                Preferences.getInstance().setBooleanPreference("stageModeOn",true)
                Toast.makeText(requireContext(), "You Are Now In Stage Mode", Toast.LENGTH_LONG).show()
                closeScreen()
            }else if(binding.inputEmail.text.toString() == resources.getString(R.string.stage_mode_off_user)){
                Preferences.getInstance().setBooleanPreference("stageModeOn",false)
                Toast.makeText(requireContext(), "You Are Now In Regular Mode", Toast.LENGTH_LONG).show()
                closeScreen()
            }else if(binding.inputEmail.text.toString() == resources.getString(R.string.debug_mode_on_user)){
                Preferences.getInstance().setBooleanPreference("debugModeOn",true)
                Toast.makeText(requireContext(), "You Are Now In Debug Mode", Toast.LENGTH_LONG).show()
                closeScreen()
            }else if(binding.inputEmail.text.toString() == resources.getString(R.string.debug_mode_off_user)) {
                Preferences.getInstance().setBooleanPreference("debugModeOn",false)
                Toast.makeText(requireContext(), "You Are Now In Debug Off Mode", Toast.LENGTH_LONG).show()
                closeScreen()
            }else{
                // Any other input goes to the lookup only if the validity flow last marked the
                // button activated. In both cases the Next tap is reported with the typed text.
                if (binding.buttonNext.isActivated) getUserInfo()
                else binding.layoutEmail.error = getString(R.string.email_error_message)
                LoginActivity.sendBiAction(requireContext(), Utils.BI_ACTION_LOGIN_PRE_LOGIN_TYPE, "Next", binding.inputEmail.text?.toString())
            }
        }
    }


    private fun getUserInfo() {
        // Results from an earlier lookup are cleared in the view model before a new one starts.
        viewModel.clearValues()
        // Any observer left from an earlier tap is removed first, so only one observer tied to the
        // view's lifecycle is active; it is removed when the view is destroyed.
        // The view model's userInfo gives a new lookup on each read, so the one observed is kept.
        userInfoLookup?.removeObservers(viewLifecycleOwner)
        userInfoLookup = viewModel.userInfo
        userInfoLookup?.observe(viewLifecycleOwner) { userInfo ->
            if (userInfo?.user != null) {
                binding.layoutEmail.error = ""
                parentFragmentManager.beginTransaction()
                    .add(R.id.fragment_container, MainLoginFragment(), MainLoginFragment::class.java.name)
                    .setCustomAnimations(R.anim.slide_left_in, R.anim.fade_out, R.anim.fade_in, R.anim.slide_left_out)
                    .addToBackStack(MainLoginFragment::class.java.name)
                    .commit()
            }
            else binding.layoutEmail.error = getString(R.string.nonexistent_email_error)
        }
    }

    private fun closeScreen() {
        // The transition override follows finish so the fade animations apply to the closing
        // activity.
        activity?.finish()
        activity?.overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    }
}
