/*
 * Emits, for each upstream string, whether it equals the view model's _password value, read again
 * on every emission so later password changes are compared.
 */
package com.renvevik.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PasswordMatchFlow(
    private val upstream: Flow<String>,
    private val viewModel: AgentViewModel
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect {
            val emit = it == viewModel._password.value
            collector.emit(emit)
        }
    }
}
