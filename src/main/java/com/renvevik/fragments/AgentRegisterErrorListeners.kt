package com.renvevik.fragments

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Funnels every numbered error flow of the agent manager into the fragment's single error handler.
 */
internal class AgentRegisterErrorListeners(private val fragment: AgentRegisterFragment) {

    /**
     * Each flow gets its own child coroutine, because a collect call suspends until its flow ends.
     * All of them stop when the given scope is cancelled.
     */
    suspend fun launchListeners(scope: CoroutineScope) {
        with(scope) {
            launch { fragment.viewModel.agentManager.errorEvent1.collect { fragment.handleErrors(it) } }
            launch { fragment.viewModel.agentManager.errorEvent2.collect { fragment.handleErrors(it) } }
            launch { fragment.viewModel.agentManager.errorEvent3.collect { fragment.handleErrors(it) } }
            launch { fragment.viewModel.agentManager.errorEvent4.collect { fragment.handleErrors(it) } }
            launch { fragment.viewModel.agentManager.errorEvent5.collect { fragment.handleErrors(it) } }
            launch { fragment.viewModel.agentManager.errorEvent6.collect { fragment.handleErrors(it) } }
            launch { fragment.viewModel.agentManager.errorEvent7.collect { fragment.handleErrors(it) } }
            launch { fragment.viewModel.agentManager.errorEvent8.collect { fragment.handleErrors(it) } }
        }
    }
}
