/*
 * Shows the login step that links a phone to an e-mail, using a LoginViewModel shared across the
 * hosting activity. Creating the view wires the resend and password buttons, logs a BI action and
 * starts watching user info. When the user status marks phone and e-mail as connected, a loading
 * dialog appears and an SMS is requested; a SmsSent result then stacks SmsCodeFragment on top. The
 * dialog is kept in a field so onPause can dismiss it while a request is still pending.
 */
package com.tm.fragments.login

import android.app.ProgressDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import com.evmevex.R
import com.evmevex.databinding.FragmentPhoneConfirmationBinding
import com.tm.activities.LoginActivity
import com.tm.data.model.LoginViewModel
import com.tm.objects.SmsLoginResult
import com.tm.util.LoadingUtil
import com.tm.util.Utils

class PhoneConfirmationFragment : Fragment(R.layout.fragment_phone_confirmation) {
    /**
     * Activity-scoped, so one instance is shared with every fragment of the hosting activity.
     */
    private val viewModel: LoginViewModel by activityViewModels()
    private lateinit var binding : FragmentPhoneConfirmationBinding
    /**
     * Assigned in checkPhoneVerification; nullable so onPause does nothing when no dialog was
     * created.
     */
    private var dialog : ProgressDialog? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPhoneConfirmationBinding.inflate(inflater, container, false)
        setOnClick()
        LoginActivity.sendBiAction(requireContext(), action = "Connect phone to email")

        checkPhoneVerification()

        return binding.root
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
        // Keeps the loading dialog from staying on screen while the fragment is paused.
        dialog?.dismiss()
    }

    private fun setOnClick() {
        binding.buttonResend.setOnClickListener {
            // Each tap adds another observer tied to the view lifecycle, and every emission shows
            // the interval loading dialog whatever its value.
            viewModel.confirmPhone().observe(viewLifecycleOwner) {
                LoadingUtil.showDialogForInterval(requireActivity())
            }
            LoginActivity.sendBiAction(
                requireContext(),
                Utils.BI_ACTION_LOGIN_MAIL_CONFIRMATION_RESEND_TYPE,
                getString(R.string.send_again)
            )
        }
        binding.buttonPassword.setOnClickListener {
            (parentFragmentManager.findFragmentByTag(MainLoginFragment::class.java.name) as? MainLoginFragment)?.selectTab(
                MainLoginFragment.Tab.PASSWORD
            )
            // Flag 0 pops only the entries above MainLoginFragment's entry, returning to it with
            // the password tab already selected.
            parentFragmentManager.popBackStack(MainLoginFragment::class.java.name, 0)
            LoginActivity.sendBiAction(
                requireActivity(),
                Utils.BI_ACTION_LOGIN_MAIL_CONFIRMATION_PASSWORD_TYPE,
                getString(R.string.login_with_password)
            )
        }
    }

    // Requests an SMS code when the phone is linked to the e-mail, then opens the code screen once it is sent.
    private fun checkPhoneVerification() {
        dialog = LoadingUtil.getLoadingDialog(requireActivity())
        // switchMap reruns on every userInfo change and drops the previous source.
        viewModel.userInfo.switchMap {
            if (it?.user?.userStatus?.isPhoneEmailConn == true) {
                dialog?.show()
                viewModel.requestSms(requireContext())
            } else {
                // A null user or an unconnected phone yields an Error, which only dismisses the
                // dialog.
                MutableLiveData<SmsLoginResult>(SmsLoginResult.Error)
            }
        }.observe(viewLifecycleOwner) {
            when (it) {
                SmsLoginResult.SmsSent -> {
                    dialog?.dismiss()
                    // Added rather than replaced, so this fragment stays underneath and back
                    // returns to it.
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
                }
                else -> {
                    dialog?.dismiss()
                }
            }
        }
    }
}
