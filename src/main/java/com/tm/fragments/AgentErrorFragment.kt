/*
 * Shows the agent error screen with one home button that leaves it through the global section
 * pager action and passes no arguments.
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
import com.obradex.databinding.FragmentAgentErrorBinding

class AgentErrorFragment : Fragment(R.layout.fragment_agent_error) {

    private lateinit var binding: FragmentAgentErrorBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAgentErrorBinding.inflate(inflater, container, false)
        binding.buttonHome.setOnClickListener { openHome() }
        return binding.root
    }

    /**
     * Casts the context to Activity to find the controller of the nav_host_fragment view, so this
     * only works while the fragment is attached to an Activity.
     */
    private fun openHome() {
        (context as Activity).findNavController(R.id.nav_host_fragment)
            .navigate(R.id.action_global_sectionPagerFragment)
    }
}
