/*
 * Reacts to status updates of the agent update request for the registration fragment. Loading
 * shows the progress dialog; every other status leads to the success view, a connection error, a
 * verification error or an alert dialog.
 */
package com.renvevik.fragments

import com.obradex.R
import com.renvevik.viewmodel.AgentViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector

@Suppress("IMPLICIT_CAST_TO_ANY")
internal class UpdateAgentStatusCollector(
    private val fragment: AgentRegisterFragment,
    private val scope: CoroutineScope,
) : FlowCollector<AgentViewModel.VerifyStatus> {

    override suspend fun emit(value: AgentViewModel.VerifyStatus) {
        // Any final status dismisses the progress dialog and stops collecting
        if (value !is AgentViewModel.VerifyStatus.Loading) {
            fragment.dialog.hide()
            // Cancelling does not stop this call: the when below still handles the current value,
            // since nothing after this point suspends.
            scope.cancel()
        }
        when (value) {
            is AgentViewModel.VerifyStatus.Loading -> fragment.dialog.show()
            is AgentViewModel.VerifyStatus.Verified -> fragment.showSuccessView()
            is AgentViewModel.VerifyStatus.ConnectionError -> fragment.showConnectionError()
            is AgentViewModel.VerifyStatus.Unverified -> fragment.showVerificationError()
            is AgentViewModel.VerifyStatus.Error -> {
                val title = fragment.getString(R.string.error)
                // Uses the general error text when the status carries no message.
                val message = value.message ?: fragment.getString(R.string.general_error)
                fragment.showAlertDialog(title, message)
            }
        }
    }
}
