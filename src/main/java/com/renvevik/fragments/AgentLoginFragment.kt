/*
 * Runs an agent password-login screen bound to an activity-shared AgentViewModel. Text edits are
 * pushed into the view model, and its validity flows drive the next button's activated state and
 * the delayed field errors. Login and password reset each collect a Status flow, showing a
 * non-cancelable spinner while Loading and cancelling their own coroutine once Success or Error
 * arrives. After a successful login, the stored "agentsAccess" preference decides between
 * navigating to the agents section and stacking a registration fragment on top. If the view model
 * already holds a valid email, the email field is prefilled and passed to
 * ViewUtilNew.markDisabled.
 */
package com.renvevik.fragments

import android.app.Activity
import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.findNavController
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.obradex.R
import com.obradex.databinding.FragmentAgentLoginBinding
import com.renvevik.controller.Preferences
import com.renvevik.objects.NavigationItem
import com.renvevik.objects.NavigationItemsList
import com.renvevik.objects.Status
import com.renvevik.util.Utils
import com.renvevik.util.ViewUtilNew
import com.renvevik.viewmodel.AgentViewModel
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class AgentLoginFragment : Fragment(R.layout.fragment_agent_login) {

    private lateinit var binding: FragmentAgentLoginBinding

    /**
     * Scoped to the hosting activity, so email and validity state are shared with other fragments
     * of that activity and outlive this fragment's view.
     */
    private val viewModel: AgentViewModel by activityViewModels()

    /**
     * Created in initDialog during onCreateView, before any listener that can show it is
     * registered.
     */
    private lateinit var dialog: ProgressDialog

    companion object {
        private const val BUNDLE_IS_ANONYMOUS: String = "bundle_is_anonymous"

        private val TAG = AgentLoginFragment::class.java.name

        /**
         * The literal key here must stay equal to BUNDLE_IS_ANONYMOUS, which onCreateView reads
         * back.
         */
        fun newInstance(isAnonymousUser: Boolean = false): AgentLoginFragment {
            val bundle = Bundle()
            bundle.putBoolean("bundle_is_anonymous", isAnonymousUser)
            val fragment = AgentLoginFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View  {
        binding = FragmentAgentLoginBinding.inflate(inflater, container, false)
        // Only an explicit true swaps the subtitle; missing arguments or false keep the layout's
        // default text.
        if (arguments != null && arguments?.getBoolean(BUNDLE_IS_ANONYMOUS) == true) {
            setTitle()
        }

        // The cast needs the fragment to be attached, because a null activity makes it throw.
        val inputManager =
            activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        binding.constraintLayout.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                inputManager.hideSoftInputFromWindow(view.windowToken, 0)
            }
        }
        // Order matters: setFormValues calls setText before setOnTextChanged adds the watchers, so
        // the prefilled email is not echoed back into the view model.
        initDialog()
        setFormListener()
        setFormValues()
        setNextClickListener()
        setResetPasswordClickListener()
        setErrorListeners()
        setOnTextChanged()
        setHintText()
        return binding.root
    }

    private fun setTitle() {
        binding.mainSubtitle.text = getString(R.string.agent_login_subtitle_anonymous)
    }

    private fun initDialog() {
        dialog = ProgressDialog(requireContext(), R.style.StyledDialog)
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER)
        dialog.setTitle(getString(R.string.data_loader_title))
        dialog.setCancelable(false)
        dialog.isIndeterminate = true
    }

    private fun setFormListener() {
        // isActivated stands in for enabled here: clicks still arrive, and setNextClickListener
        // ignores them while it is false.
        binding.buttonNext.isActivated = false

        // Collection pauses below RESUMED and restarts on resume, so the button reflects the
        // latest validity each time the screen comes back.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.isPasswordFormValid
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
                .collect {
                    binding.buttonNext.isActivated = it
                }
        }
    }

    private fun setFormValues() {
        // Reads the flow's current value synchronously, once, at view creation; later changes do
        // not re-run this.
        if (viewModel.isEmailValid.value) {
            val input = binding.inputEmail
            input.setText(viewModel.email)
            ViewUtilNew.markDisabled(input)
        }
    }

    private fun setNextClickListener() {
        binding.buttonNext.setOnClickListener {
            if (it.isActivated)
                loginByPassword()
        }
    }

    /**
     * Each activated click launches a new collector. The cancel() calls after Success or Error
     * cancel that launch's scope, so one login attempt handles exactly one terminal status.
     */
    private fun loginByPassword() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.loginByPassword(requireContext())
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
                .collect {
                    when (it) {
                        // The spinner was made non-cancelable, so the user cannot dismiss it while
                        // the request is in flight.
                        Status.Loading -> dialog.show()
                        Status.Success -> {
                            dialog.hide()
                            binding.layoutPassword.error = null

                            Utils.setReadingListIds(requireContext())
                            // A true preference opens the agents section; false or absent access
                            // opens registration instead.
                            if (hasAccess()) {
                                openAgentSection()
                            } else {
                                openRegistrationPage()
                            }

                            cancel()
                        }
                        is Status.Error -> {
                            dialog.hide()
                            binding.layoutPassword.error = it.message ?: getString(R.string.general_error)
                            cancel()
                        }
                    }
                }
        }
    }

    private fun hasAccess(): Boolean =
        Preferences.getInstance().getBooleanPreference("agentsAccess")

    /**
     * Builds a single-item swipe list whose only item and curUrl both point at agents_url;
     * position 0 selects it. Any exception is swallowed, so a failed navigation leaves the user
     * here with no message.
     */
    private fun openAgentSection() {
        try {
            val navigateItem = NavigationItem().apply {
                name = getString(R.string.agents_name)
                url = getString(R.string.agents_url)
            }

            val itemsSectionsList: ArrayList<NavigationItem> = ArrayList()
            itemsSectionsList.add(navigateItem)
            val bundle = Bundle()
            bundle.putSerializable("swipeItems", NavigationItemsList(itemsSectionsList))
            bundle.putSerializable(
                    "curUrl",
                    getString(R.string.agents_url)
            )
            bundle.putSerializable("position", 0)
            (context as Activity).findNavController(R.id.nav_host_fragment)
                    .navigate(R.id.action_global_sectionPagerFragment, bundle)
        } catch (_: Exception) { }
    }

    /**
     * Uses add rather than replace, so this fragment stays underneath in the container and
     * pressing back pops back to it.
     */
    private fun openRegistrationPage() {
        parentFragmentManager.beginTransaction()
            .add(
                R.id.fragment_container,
                AgentRegisterFragment.newInstance(true),
                AgentRegisterFragment::class.java.name
            )
            .addToBackStack(AgentRegisterFragment::class.java.name)
            .commit()
    }

    private fun setResetPasswordClickListener() {
        binding.buttonResetPassword.setOnClickListener {
            // Reset requires a valid email. Otherwise the email error is set at once, without the
            // 1300 ms wait that toggleError applies.
            if (viewModel.isEmailValid.value)
                resetPassword()
            else
                binding.layoutEmail.error = getString(R.string.email_error_message)
        }
    }

    /**
     * Both outcomes show an alert titled with reset_password1. Since that title differs from
     * R.string.error, showAlertDialog takes its non-red colour branch.
     */
    private fun resetPassword() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.resetPassword()
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
                .collect {
                    when (it) {
                        Status.Loading -> dialog.show()
                        Status.Success -> {
                            dialog.hide()
                            showAlertDialog(
                                getString(R.string.reset_password1),
                                getString(R.string.successful_reset_password_message)
                            )
                            cancel()
                        }
                        is Status.Error -> {
                            dialog.hide()
                            showAlertDialog(getString(R.string.reset_password1), getString(R.string.general_error))
                            cancel()
                        }
                    }
                }
        }
    }

    /**
     * There are three cases. A valid value clears the error. An invalid but empty field also
     * clears it, so a blank form shows no errors. An invalid non-empty field waits 1300 ms and
     * then sets errorText. Because callers use collectLatest, a new emission during the wait
     * cancels the pending error. For example, typing one character per second never shows an error
     * until typing pauses for 1.3 s.
     */
    private suspend fun toggleError(layout: TextInputLayout, input: TextInputEditText, errorText: Int, isValid: Boolean) {
        if (isValid)
            layout.error = null
        else {
            if (input.text.isNullOrEmpty()) {
                layout.error = null
            } else {
                // Wait before showing the error for a non-empty invalid input
                delay(1300)
                layout.error = getString(errorText)
            }
        }
    }

    private fun setErrorListeners() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Both collectors start when the view reaches RESUMED and are cancelled on pause. The
            // two launch calls let the email and password flows be collected concurrently.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                launch {
                    viewModel.isEmailValid.collectLatest {
                        toggleError(binding.layoutEmail, binding.inputEmail, R.string.email_error_message, it)
                    }
                }

                launch {
                    viewModel.isPasswordValid.collectLatest {
                        toggleError(binding.layoutPassword, binding.inputPassword, R.string.password_error_message, it)
                    }
                }
            }
        }
    }

    /**
     * Every edit hands the full current text to the view model. Email is assigned as a property,
     * while the password goes through setPassword.
     */
    private fun setOnTextChanged() {
        binding.inputEmail.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                viewModel.email = s.toString()
            }
        })

        binding.inputPassword.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                viewModel.setPassword(s.toString())
            }
        })
    }

    private fun setHintText() {
        val typedValue = TypedValue()
        // Resolves the theme attribute to a colour resource id, and both layouts reuse the same
        // TypedValue.
        requireContext().theme.resolveAttribute(R.attr.teaserTitleTextColorNew, typedValue, true)
        setTextAppearance(typedValue, binding.layoutEmail)
        setTextAppearance(typedValue, binding.layoutPassword)
    }

    private fun setTextAppearance(typedValue: TypedValue, layout: TextInputLayout) {
        // Styling applies immediately only when the layout has been laid out and no new layout is
        // pending. Otherwise it waits for the next layout pass. The appearance is set before the
        // colour so that the colour overrides the appearance's own hint colour.
        if (layout.isLaidOut && !layout.isLayoutRequested) {
            layout.setHintTextAppearance(R.style.TextAppearance_Register_Hint)
            layout.setHintTextColor(
                ContextCompat.getColorStateList(
                    layout.context,
                    typedValue.resourceId
                )
            )
        } else {
            layout.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // The listener removes itself first, so the styling runs once rather than on
                    // every later layout pass.
                    view.removeOnLayoutChangeListener(this)
                    val v = view as TextInputLayout
                    v.setHintTextAppearance(R.style.TextAppearance_Register_Hint)
                    v.setHintTextColor(
                        ContextCompat.getColorStateList(
                            v.context,
                            typedValue.resourceId
                        )
                    )
                }
            })
        }
    }

    /**
     * Show Alert Dialog with the given title and message and a close button.
     * @param title: String?
     * @param message: String?
     */
    private fun showAlertDialog(
        title: String?,
        message: String?
    ) {
        // A null title or message is simply not set. The neutral button has an empty listener and
        // relies on the dialog's default dismiss-on-click.
        val alertDialog = AlertDialog.Builder(activity)
        if (title != null) {
            alertDialog.setTitle(title)
        }

        if (message != null) {
            alertDialog.setMessage(message)
        }

        alertDialog.setNeutralButton(
            getString(R.string.close_button),
            DialogInterface.OnClickListener { _, _ ->
            }
        )

        val dialog = alertDialog.show()
        // The title is matched against the text of R.string.error. A match colours the title and
        // divider red_exclusive; anything else uses input_title_focus. Both branches look up
        // platform views by name. If a lookup yields no view, the cast or call throws, and the
        // exception is logged, leaving the default colours.
        if (title == getString(R.string.error))
            try {
                val textColor = ContextCompat.getColor(requireContext(), R.color.red_exclusive)
                val alertTitleId: Int = resources.getIdentifier(
                    "alertTitle",
                    "id", "android"
                )
                val alertTitle = dialog.window!!.decorView.findViewById<View>(alertTitleId) as TextView

                alertTitle.setTextColor(textColor)

                val titleDividerId: Int = resources.getIdentifier("titleDivider", "id", "android")
                val titleDivider = dialog.window!!.decorView.findViewById<View>(titleDividerId)

                titleDivider.setBackgroundColor(textColor)
            } catch (e: Exception) {
                Log.e(TAG, e.message, e)
            } else {
            try {
                val textColor = ContextCompat.getColor(requireContext(), R.color.input_title_focus)
                val alertTitleId: Int = resources.getIdentifier("alertTitle", "id", "android")
                val alertTitle = dialog.window!!.decorView.findViewById<View>(alertTitleId) as TextView

                alertTitle.setTextColor(textColor)

                val titleDividerId: Int = resources.getIdentifier("titleDivider", "id", "android")
                val titleDivider = dialog.window!!.decorView.findViewById<View>(titleDividerId)

                titleDivider.setBackgroundColor(textColor)
            } catch (e: Exception) {
                Log.e(TAG, e.message, e)
            }
        }
    }
}
