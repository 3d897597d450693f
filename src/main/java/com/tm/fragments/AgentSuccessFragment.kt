/*
 * Shows the agent success screen, which has two exits to the same global section pager action: the
 * home button passes no arguments, and the agent section button passes a bundle describing a
 * single agents page.
 */
package com.tm.fragments

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import com.obradex.R
import com.obradex.databinding.FragmentAgentSuccessBinding
import com.renvevik.objects.NavigationItem
import com.renvevik.objects.NavigationItemsList

class AgentSuccessFragment : Fragment(R.layout.fragment_agent_success) {

    private lateinit var binding: FragmentAgentSuccessBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAgentSuccessBinding.inflate(inflater, container, false)
        binding.buttonHome.setOnClickListener { openHome() }
        binding.buttonAgentSection.setOnClickListener { openAgentSection() }
        return binding.root
    }

    private fun openHome() {
        (context as Activity).findNavController(R.id.nav_host_fragment)
            .navigate(R.id.action_global_sectionPagerFragment)
    }

    /**
     * Builds a one-item list from the agents name and url strings. Position 0 is that item's
     * index, and curUrl repeats its url.
     */
    private fun openAgentSection() {
        // A failure at any step, including the Activity cast or the navigate call, leaves the user
        // on this screen.
        try {
            val item = NavigationItem().apply {
                name = getString(R.string.agents_name)
                url = getString(R.string.agents_url)
            }
            val swipeItems = ArrayList<NavigationItem>()
            swipeItems.add(item)
            val args = Bundle()
            args.putSerializable("swipeItems", NavigationItemsList(swipeItems))
            args.putSerializable("curUrl", getString(R.string.agents_url))
            args.putSerializable("position", 0)
            
            (context as Activity).findNavController(R.id.nav_host_fragment)
                .navigate(R.id.action_global_sectionPagerFragment, args)
        } catch (e: Exception) {
            // Navigation failures are ignored
        }
    }
}
