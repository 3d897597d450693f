/*
 * Collects ID validity until cancelled or complete, handing only the newest value to
 * toggleIdError.
 */
package com.renvevik.fragments

import kotlinx.coroutines.flow.collectLatest

internal suspend fun AgentRegisterFragment.collectIdValid() {
    viewModel.isIdValid
        .collectLatest { isValid ->
            toggleIdError(isValid)
        }
}
