/*
 * Shows the agent connection error screen, whose home button sends the user back to the section
 * pager through the global navigation action.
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
import com.obradex.databinding.FragmentAgentConnectionErrorBinding

class AgentConnectionErrorFragment : Fragment(R.layout.fragment_agent_connection_error) {

    private lateinit var binding: FragmentAgentConnectionErrorBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates through the generated binding instead of the constructor's layout id, with
        // attachToRoot false so the fragment manager attaches the returned root itself.
        binding = FragmentAgentConnectionErrorBinding.inflate(inflater, container, false)
        binding.buttonHome.setOnClickListener { openHome() }
        return binding.root
    }

    private fun openHome() {
        (context as Activity).findNavController(R.id.nav_host_fragment)
            .navigate(R.id.action_global_sectionPagerFragment)
    }
}
