/*
 * Handles each status of an agent verification request for the registration fragment. Loading
 * shows the progress dialog, and any other status first hides the dialog and cancels the given
 * scope. A verified agent goes to the login page if already registered and to phone verification
 * otherwise. Connection and verification failures have their own views, and any other error is
 * shown as an alert with a fallback message.
 */
package com.tm.fragments

import com.evmevex.R
import com.tm.data.model.AgentViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector
import com.renvevik.fragments.AgentRegisterFragment

class VerifyAgentCollector(
    private val fragment: AgentRegisterFragment,
    private val scope: CoroutineScope
) : FlowCollector<AgentViewModel.VerifyStatus> {


    override suspend fun emit(value: AgentViewModel.VerifyStatus) {
        if (value !is AgentViewModel.VerifyStatus.Loading) {
            fragment.dialog.hide()
            scope.cancel()
        }
        when (value) {
            AgentViewModel.VerifyStatus.Loading -> fragment.dialog.show()
            is AgentViewModel.VerifyStatus.Verified -> {
                // isRegistered decides which page opens next: true goes to login, false goes to
                // phone verification.
                if (value.isRegistered) {
                    fragment.openLoginPage()
                } else {
                    fragment.openPhoneVerificationPage()
                }
            }

            AgentViewModel.VerifyStatus.ConnectionError -> fragment.showConnectionError()
            AgentViewModel.VerifyStatus.Unverified -> fragment.showVerificationError()
            is AgentViewModel.VerifyStatus.Error -> {
                val title = fragment.getString(R.string.error)
                val message = value.message ?: fragment.getString(R.string.general_error)
                fragment.showAlertDialog(title, message)
            }
        }

    }
}
