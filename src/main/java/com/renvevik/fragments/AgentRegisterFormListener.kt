/*
 * Activates the fragment's Next button when the collected form-validity flow emits true and
 * deactivates it on false.
 */
package com.renvevik.fragments

import kotlinx.coroutines.flow.FlowCollector

internal class AgentRegisterFormListener(private val fragment: AgentRegisterFragment) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        fragment.binding.buttonNext.isActivated = value
    }
}
