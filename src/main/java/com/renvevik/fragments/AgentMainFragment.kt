/*
 * Decides where the agents area sends the user when this screen opens: to the agents web page, to
 * a login screen, or to registration. onCreateView inflates the layout, wires the toolbar back
 * button and then runs checkAgentsAccess. That check reads the stored email and the "agentsAccess"
 * preference, and it asks the SSO and agent view models only when the flag is not set. Each
 * outcome hides the progress indicator and calls one of three navigation methods. The agent page
 * opens through the activity's nav controller, while login and registration are added as fragments
 * in fragment_container.
 */
package com.renvevik.fragments

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import com.obradex.R
import com.obradex.databinding.FragmentAgentMainBinding
import com.renvevik.controller.Preferences
import com.renvevik.objects.NavigationItem
import com.renvevik.objects.NavigationItemsList
import com.renvevik.util.Utils
import com.renvevik.viewmodel.AgentViewModel
import com.renvevik.viewmodel.AgentViewModel.UserStatus
import com.renvevik.viewmodel.SsoViewModel
import java.util.ArrayList
import kotlinx.coroutines.launch

class AgentMainFragment : Fragment() {

    private val viewModel: AgentViewModel by viewModels()

    private val ssoViewModel: SsoViewModel by viewModels()

    lateinit var binding: FragmentAgentMainBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        super.onCreate(savedInstanceState)
        binding = FragmentAgentMainBinding.inflate(layoutInflater)
        // From this API level upward, the status bar height is applied as top padding so the
        // layout starts below the status bar. Older versions keep the padding from the layout
        // file.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            binding.agentsMainLayout.setPadding(0, Utils.getStatusBarHeight(context), 0, 0)
        }
        setToolbar()
        checkAgentsAccess()
        return binding.root
    }

    private fun setToolbar() {
        binding.toolbar.setNavigationOnClickListener {
            findNavController().popBackStack()
        }
    }

    private fun hasAccess() : Boolean {
        return Preferences.getInstance().getBooleanPreference("agentsAccess")
    }

    private fun checkAgentsAccess() {
        // A null or empty stored email skips every lookup and goes straight to registration.
        if (!Preferences.getInstance().getEmail().isNullOrEmpty()) {
            // A true cached flag lets a known agent bypass the user-info request and the status
            // lookup.
            if (hasAccess()) {
                binding.progressIndicator.visibility = View.GONE
                handleAuthorizedAgent()
            } else {
                viewModel.email = Preferences.getInstance().getEmail()
                val loginLiveData = ssoViewModel.getUserInfo(requireContext())
                // Observed with the view's lifecycle owner. A null result or a result without a
                // user changes nothing, so the progress indicator keeps whatever state the layout
                // gave it. Each new emission launches another status collection.
                loginLiveData.observe(viewLifecycleOwner) { userInfo ->
                    (userInfo?.user)?.let { user ->
                        lifecycleScope.launch {
                            // The status flow is tied to the fragment's lifecycle, not the view's.
                            // Collection stops when that lifecycle drops below CREATED and
                            // restarts if it reaches CREATED again.
                            viewModel.getUserStatus(user)
                                .flowWithLifecycle(lifecycle, Lifecycle.State.CREATED)
                                .collect { status ->
                                    when (status) {
                                        UserStatus.Loading -> {
                                            binding.progressIndicator.visibility = View.VISIBLE
                                        }

                                        UserStatus.Agent -> {
                                            binding.progressIndicator.visibility = View.GONE
                                            handleAuthorizedAgent()
                                        }

                                        UserStatus.Unverified -> {
                                            binding.progressIndicator.visibility = View.GONE
                                            openAgentLogin()
                                        }

                                        is UserStatus.Unregistered -> {
                                            binding.progressIndicator.visibility = View.GONE
                                            openAgentRegistration()
                                        }
                                    }
                                }
                        }
                    }
                }
            }
        } else {
            binding.progressIndicator.visibility = View.GONE
            openAgentRegistration()
        }
    }

    /**
     * Builds a one-item list whose name and URL come from string resources. It passes that list,
     * the same URL as curUrl and position 0 to the section pager. Any exception is swallowed, for
     * example a context that is not an Activity, so the user stays on this screen.
     */
    fun handleAuthorizedAgent() {
        try {
            val navItem = NavigationItem()
            navItem.name = getString(R.string.agents_name)
            navItem.url = getString(R.string.agents_url)
            val itemsList = ArrayList<NavigationItem>()
            itemsList.add(navItem)
            val bundle = Bundle().apply {
                putSerializable("swipeItems", NavigationItemsList(itemsList))
                putSerializable("curUrl", getString(R.string.agents_url))
                putSerializable("position", 0)
            }
            (context as Activity).findNavController(R.id.nav_host_fragment).navigate(R.id.action_global_sectionPagerFragment, bundle)
        } catch (ex: Exception) {}
    }

    /**
     * The email is copied into the view model again here because this method can be reached
     * without the earlier assignment.
     */
    fun openAgentLogin() {
        viewModel.email = Preferences.getInstance().getEmail()
        // The fragment is added, not replaced, so this screen stays underneath. No back stack
        // entry is recorded, and a null activity turns the whole chain into a no-op.
        activity?.supportFragmentManager
            ?.beginTransaction()
            ?.add(R.id.fragment_container, AgentLoginFragment.newInstance(),
                AgentLoginFragment::class.java.name)
            ?.setCustomAnimations(R.anim.fade_in, R.anim.fade_out)
            ?.commit()
    }

    /**
     * Works like the login method but creates the registration fragment directly and does not set
     * the email.
     */
    fun openAgentRegistration() {
        activity?.supportFragmentManager
            ?.beginTransaction()
            ?.add(R.id.fragment_container, AgentRegisterFragment(),
                AgentRegisterFragment::class.java.name)
            ?.setCustomAnimations(R.anim.fade_in, R.anim.fade_out)
            ?.commit()
    }
}
