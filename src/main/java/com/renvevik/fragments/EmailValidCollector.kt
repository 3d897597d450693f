/*
 * Suspends while collecting the view model's email validity flow, passing each latest value to
 * toggleEmailError.
 */
package com.renvevik.fragments

import kotlinx.coroutines.flow.collectLatest

internal suspend fun AgentRegisterFragment.collectEmailValid() {
    viewModel.isEmailValid
        .collectLatest { isValid ->
            toggleEmailError(isValid)
        }
}
