/*
 * Flow collector that mirrors each Boolean it receives onto the Next button: true activates the
 * button and false deactivates it.
 */
package com.tm.fragments

import kotlinx.coroutines.flow.FlowCollector
import com.renvevik.fragments.AgentRegisterFragment

private class FormListenerCollector(private val fragment: AgentRegisterFragment) :
    FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        fragment.binding.buttonNext.isActivated = value
    }
}
