/*
 * Sends the user to the agents section, the agent login screen or agent registration, depending on
 * the stored email, a stored access flag and the view model's user status. With no stored email,
 * registration opens at once. With the access flag set, the section opens without a lookup.
 * Otherwise the stored email goes to the view model and its status flow picks the screen, with the
 * progress indicator shown only while the status is Loading. Opening the section finishes this
 * activity.
 */
package com.tm.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.evmevex.R
import com.evmevex.databinding.ActivityAgentBinding
import com.tm.controller.Preferences
import com.tm.data.model.AgentViewModel
import com.renvevik.fragments.AgentLoginFragment
import com.renvevik.fragments.AgentRegisterFragment
import com.tm.util.Utils
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class AgentActivity : GlobalActivity() {
    private lateinit var binding: ActivityAgentBinding
    private val viewModel by viewModels<AgentViewModel>()

    companion object {
        private val TAG: String = AgentActivity::class.java.name
        // Sent as the NAME extra to the section screen.
        const val TITLE_AGENTS_SECTION = "הסוכנים"
    }

    /**
     * Life cycle
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAgentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The binding must be inflated and set first, because both following calls touch its
        // views.
        setToolbar()
        checkAgentsAccess()
    }

    private fun setToolbar(){
        binding.toolbar.setNavigationOnClickListener { finish() }
    }

    /**
     * Permissions
     */
    private fun hasAccess(): Boolean {
        // The access flag is read only when an email is stored, because the empty-email check in
        // checkAgentsAccess runs first.
        return Preferences.getInstance().getBooleanPreference("agentsAccess")
    }

    private fun checkAgentsAccess() {
        // Both null and empty email go straight to registration, skipping the access flag and the
        // status lookup.
        if (Preferences.getInstance().email.isNullOrEmpty()) {
            binding.progressIndicator.visibility = View.GONE
            openAgentRegistration()
        } else if (hasAccess()) {
            binding.progressIndicator.visibility = View.GONE
            handleAuthorizedAgent()
        } else {
            // The view model is handed the stored email before its status flow is collected.
            viewModel.email = Preferences.getInstance().email
            lifecycleScope.launch {
                // Collection stops when the lifecycle drops below STARTED and starts again when the
                // activity returns to the foreground; it ends once a status past Loading is handled.
                viewModel.userStatus
                    .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                    .collect { state ->
                        if (state == AgentViewModel.UserStatus.Loading) {
                            binding.progressIndicator.visibility = View.VISIBLE
                        } else if (state == AgentViewModel.UserStatus.Agent) {
                            binding.progressIndicator.visibility = View.GONE
                            handleAuthorizedAgent()
                        } else if (state == AgentViewModel.UserStatus.Unverified) {
                            binding.progressIndicator.visibility = View.GONE
                            openAgentLogin()
                        } else if (state is AgentViewModel.UserStatus.Unregistered) {
                            binding.progressIndicator.visibility = View.GONE
                            openAgentRegistration()
                        }
                        // A status that matches none of the branches above still cancels the
                        // collection, leaving the indicator as it was.
                        if (state != AgentViewModel.UserStatus.Loading) cancel()
                    }
            }
        }
    }

    /**
     * Agent logged in
     */

    private fun handleAuthorizedAgent() {
        // Opens the section screen with the agents path as its URL and the fixed title.
        val i = Intent(this@AgentActivity, SectionActivity::class.java).apply {
            putExtra("URL", Utils.getAgentsSectionPath())
            putExtra("NAME", TITLE_AGENTS_SECTION)
        }
        startActivity(i)
        overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out)
        // Finishing here removes this activity, so going back from the section skips it.
        finish()
    }

    /**
     * Login/Registration
     */
    private fun openAgentLogin() {
        viewModel.email = Preferences.getInstance().email
        // The fragment replaces whatever the container holds, so repeated status emissions leave
        // a single login fragment in the container.
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.fade_in, R.anim.fade_out)
            .replace(R.id.fragment_container, AgentLoginFragment.newInstance(), AgentLoginFragment::class.java.name)
            .commit()
    }

    private fun openAgentRegistration() {
        // Uses the same container and transition as login, so registration replaces any login
        // fragment already shown.
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.fade_in, R.anim.fade_out)
            .replace(R.id.fragment_container, AgentRegisterFragment(), AgentRegisterFragment::class.java.name)
            .commit()
    }

}
