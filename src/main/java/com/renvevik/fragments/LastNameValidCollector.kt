/*
 * Suspends the caller while collecting; each latest last-name validity value reaches
 * toggleLastNameError.
 */
package com.renvevik.fragments

import kotlinx.coroutines.flow.collectLatest

internal suspend fun AgentRegisterFragment.collectLastNameValid() {
    viewModel.isLastNameValid
        .collectLatest { isValid ->
            toggleLastNameError(isValid)
        }
}
