/*
 * Runs a login screen with two pages, SMS and password, where a TabLayout and a ViewPager2 follow
 * each other's selection. Each page selection restarts one coroutine that copies that page's
 * form-validity flow from the activity-scoped LoginViewModel onto the next button's activated
 * state. A click on next either starts the page's login through LiveData returned by the view
 * model or writes an error onto an input layout looked up in the activity. A successful SMS
 * request pushes a code or phone-confirmation fragment onto the back stack, and a successful
 * password login finishes the activity. The binding is usable only between onCreateView and
 * onDestroyView.
 */
package com.tm.fragments.login

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout
import com.evmevex.R
import com.evmevex.databinding.FragmentMainLoginBinding
import com.tm.activities.LoginActivity
import com.tm.controller.Preferences
import com.tm.data.model.LoginViewModel
import com.tm.objects.SmsLoginResult
import com.tm.util.PurchaseUtil
import com.tm.util.Utils
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class MainLoginFragment : Fragment(R.layout.fragment_main_login) {
    private var _binding: FragmentMainLoginBinding? = null
    /**
     * Reading this before onCreateView or after onDestroyView throws IllegalStateException from
     * checkNotNull.
     */
    val binding: FragmentMainLoginBinding
        get() = checkNotNull(_binding)

    /**
     * Scoped to the host activity, so the same instance survives this fragment's view being
     * recreated.
     */
    private val viewModel: LoginViewModel by activityViewModels()
    /**
     * Holds the one running validity collector, replaced on every page selection.
     */
    private var formValidationJob: Job? = null
    private var imm: InputMethodManager? = null

    /**
     * Ordinals double as pager positions, SMS at 0 and PASSWORD at 1, so reordering the constants
     * swaps which page each one selects.
     */
    enum class Tab {
        SMS,
        PASSWORD
    }

    inner class TabsAdapter(fa: FragmentActivity) : FragmentStateAdapter(fa) {
        /**
         * Matches the two Tab constants; position 0 builds SmsLoginFragment and any other position
         * builds PasswordLoginFragment.
         */
        override fun getItemCount(): Int = 2

        override fun createFragment(position: Int): Fragment =
            if (position == Tab.SMS.ordinal) SmsLoginFragment() else PasswordLoginFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        _binding = FragmentMainLoginBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Hides the soft keyboard whenever the container itself gains focus.
        binding.constraintLayout.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                imm?.hideSoftInputFromWindow(v.windowToken, 0)
            }
        }

        setTabLayout()
        setViewPager()
        setOnClick()
        // setViewPager runs first so that its page callback is already registered when this page
        // is selected.
        binding.viewPager.setCurrentItem(Tab.SMS.ordinal)
        LoginActivity.sendBiAction(
            requireContext(),
            action = "Main login form"
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view on the back stack, so the binding is dropped to
        // release the old view.
        _binding = null
    }

    fun selectTab(tab: Tab) {
        // The page callback then moves the tab and restarts validation, as with a swipe.
        binding.viewPager.setCurrentItem(tab.ordinal)
    }

    private fun setTabLayout() {
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    // The tab and pager call each other, but the loop stops: selecting an already
                    // selected tab only reaches the empty onTabReselected, and setting the current
                    // pager item to itself does not select a page again.
                    if (it.position == Tab.SMS.ordinal) {
                        binding.viewPager.setCurrentItem(Tab.SMS.ordinal)
                    } else {
                        binding.viewPager.setCurrentItem(Tab.PASSWORD.ordinal)
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
    }

    private fun setViewPager() = with(binding.viewPager) {
        adapter = TabsAdapter(requireActivity())
        registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // A null tab for the position is skipped by the safe call.
                binding.tabLayout.getTabAt(position)?.select()
                setValidInputListener(position)
                // Logs the action type for the page along with its localized tab title.
                LoginActivity.sendBiAction(
                    requireContext(),
                    if (position == Tab.SMS.ordinal) Utils.BI_ACTION_LOGIN_SMS_TAB_TYPE else Utils.BI_ACTION_LOGIN_PASSWORD_TAB_TYPE,
                    getString(if (position == Tab.SMS.ordinal) R.string.tab_login_sms else R.string.tab_login_password)
                )
            }
        })
    }

    private fun setOnClick() {
        binding.buttonNext.setOnClickListener {
            // Activated mirrors the latest validity emission; while the form is invalid, the click
            // shows an error instead of attempting a login.
            if (it.isActivated) {
                if (binding.viewPager.currentItem == Tab.SMS.ordinal) {
                    loginBySms()
                } else {
                    loginByPassword()
                }
            } else {
                if (binding.viewPager.currentItem == Tab.SMS.ordinal) {
                    setSmsError(getString(R.string.phone_error_message))
                } else {
                    setPasswordError(getString(R.string.password_error_message))
                }
            }
        }
    }

    private fun loginBySms() {
        // With a phone already connected, an SMS is requested directly; otherwise the phone is
        // confirmed through an e-mail first.
        if (viewModel.isPhoneConnected()) {
            requestSms()
        } else {
            confirmPhone()
        }
    }

    private fun requestSms() {
        viewModel.requestSms(requireContext()).observe(viewLifecycleOwner) {
            // Any result other than SmsSent, null included, shows the general error on the phone
            // field.
            if (it == SmsLoginResult.SmsSent) {
                // add rather than replace keeps this fragment beneath the new one, and the back
                // stack entry lets back return here.
                parentFragmentManager.beginTransaction()
                    .add(
                        R.id.fragment_container,
                        SmsCodeFragment(),
                        SmsCodeFragment::class.java.name
                    )
                    .setCustomAnimations(
                        R.anim.slide_left_in,
                        R.anim.fade_out,
                        R.anim.fade_in,
                        R.anim.slide_left_out
                    )
                    .addToBackStack(SmsCodeFragment::class.java.name)
                    .commit()
            } else {
                setSmsError(getString(R.string.general_error))
            }
        }
    }

    private fun confirmPhone() {
        viewModel.confirmPhone().observe(viewLifecycleOwner) {
            // Any result other than EmailSent, null included, shows the general error on the phone
            // field.
            if (it == SmsLoginResult.EmailSent) {
                parentFragmentManager.beginTransaction()
                    .add(
                        R.id.fragment_container,
                        PhoneConfirmationFragment(),
                        PhoneConfirmationFragment::class.java.name
                    )
                    .setCustomAnimations(
                        R.anim.slide_left_in,
                        R.anim.fade_out,
                        R.anim.fade_in,
                        R.anim.slide_left_out
                    )
                    .addToBackStack(PhoneConfirmationFragment::class.java.name)
                    .commit()
            } else {
                setSmsError(getString(R.string.general_error))
            }
        }
    }

    private fun loginByPassword() {
        viewModel.loginByPassword(requireContext()).observe(viewLifecycleOwner) { result ->
            if (result != null) {
                // The abuse check comes first, so a flagged user gets the abuse error even when
                // loginStatus is true.
                val isError = result.user?.abuse?.status == true

                if (isError) {
                    setPasswordError(getString(R.string.abuse_error))
                } else if (result.loginStatus != true) {
                    setPasswordError(
                        result.message?.getOrNull(0) ?: getString(R.string.general_error)
                    )
                } else {
                    // On success, lists and the purchase token are updated and a preference flag
                    // is set before the activity closes with a fade.
                    Utils.setReadingListIds(requireContext())
                    Utils.setRecommendationsList(activity, null)
                    PurchaseUtil.connectTokenToSso(activity)
                    Preferences.getInstance().setBooleanPreference("loginPageRedirected", true)
                    activity?.finish()
                    activity?.overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
                }
            } else {
                setPasswordError(getString(R.string.general_error))
            }
        }
        // Logged on every attempt, before the asynchronous result arrives.
        LoginActivity.sendBiAction(
            requireContext(),
            Utils.BI_ACTION_LOGIN_PASSWORD_TYPE,
            "Next"
        )
    }

    private fun setSmsError(message: String) {
        // The layout is found through the whole activity instead of this binding; if no view has
        // that id, the message is dropped.
        activity?.findViewById<TextInputLayout>(R.id.layout_phone)?.error = message
    }

    private fun setPasswordError(message: String) {
        activity?.findViewById<TextInputLayout>(R.id.layout_password)?.error = message
    }

    // Keeps the next button's activated state in sync with the form of the selected tab
    private fun setValidInputListener(position: Int) {
        // Cancelling first leaves only the selected page's flow writing to the button.
        formValidationJob?.cancel()
        // This runs in the view's lifecycle scope, so it is cancelled when the view is destroyed.
        // Touching binding after onDestroyView would throw, because the getter calls checkNotNull
        // on a null field.
        formValidationJob = viewLifecycleOwner.lifecycleScope.launch {
            if (position == Tab.SMS.ordinal) {
                // collect never returns on its own; it runs until the job is cancelled by the next
                // selection or by the view's destruction.
                viewModel.isSmsFormValid().collect { isValid ->
                    binding.buttonNext.isActivated = isValid
                }
            } else {
                viewModel.isPasswordFormValid().collect { isValid ->
                    binding.buttonNext.isActivated = isValid
                }
            }
        }
    }
}
