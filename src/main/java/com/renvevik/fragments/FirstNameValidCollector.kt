/*
 * Suspends while collecting first-name validity; collectLatest cancels a toggle still running when
 * a newer value arrives.
 */
package com.renvevik.fragments

import kotlinx.coroutines.flow.collectLatest

internal suspend fun AgentRegisterFragment.collectFirstNameValid() {
    viewModel.isFirstNameValid
        .collectLatest { isValid ->
            toggleFirstNameError(isValid)
        }
}
