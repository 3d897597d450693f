/*
 * Reacts to each status of an agent update request on behalf of the registration fragment. Loading
 * shows the progress dialog. Any other status hides the dialog and cancels the given scope, then
 * shows one of four results: the success view, a connection error, a verification error, or an
 * alert.
 */
package com.tm.fragments

import com.evmevex.R
import com.tm.data.model.AgentViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector
import com.renvevik.fragments.AgentRegisterFragment

class UpdateAgentCollector(
    private val fragment: AgentRegisterFragment,
    private val scope: CoroutineScope
) : FlowCollector<AgentViewModel.VerifyStatus> {
    override suspend fun emit(value: AgentViewModel.VerifyStatus) {
        if (value !is AgentViewModel.VerifyStatus.Loading) {
            fragment.dialog.hide()
            // cancel does not stop the non-suspending calls that follow, so the status below is
            // still shown after the scope is cancelled.
            scope.cancel()
        }
        when (value) {
            AgentViewModel.VerifyStatus.Loading -> fragment.dialog.show()
            is AgentViewModel.VerifyStatus.Verified -> fragment.showSuccessView()
            AgentViewModel.VerifyStatus.ConnectionError -> fragment.showConnectionError()
            AgentViewModel.VerifyStatus.Unverified -> fragment.showVerificationError()
            is AgentViewModel.VerifyStatus.Error -> {
                val title = fragment.getString(R.string.error)
                // If the error carries no message, the general error text is used instead.
                val message = value.message ?: fragment.getString(R.string.general_error)
                fragment.showAlertDialog(title, message)
            }
        }
    }
}
