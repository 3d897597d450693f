/*
 * Connects each field validity flow of the registration view model to the fragment's error toggle,
 * passing that field's layout, input and message resource along with the latest value. Each
 * collector runs as its own child coroutine of the given scope, so fields update independently and
 * all stop when that scope is cancelled. The fragment's binding is read on every emission, so it
 * must stay valid while collection runs.
 */
package com.renvevik.fragments

import com.obradex.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Funnels every field's validity flow of the view model into the fragment's error toggle.
 */
internal class AgentRegisterErrorListeners(private val fragment: AgentRegisterFragment) {

    /**
     * Returns as soon as the collectors are launched, without waiting for them; the caller's scope
     * decides how long they run.
     */
    suspend fun launchListeners(scope: CoroutineScope) {
        with(scope) {
            launch { fragment.viewModel.isIdValid.collect { fragment.toggleError(fragment.binding.layoutId, fragment.binding.inputId, R.string.agent_id_error, it) } }
            // First and last name share the same message resource.
            launch { fragment.viewModel.isFirstNameValid.collect { fragment.toggleError(fragment.binding.layoutFirstName, fragment.binding.inputFirstName, R.string.profile_not_full_error_title, it) } }
            launch { fragment.viewModel.isLastNameValid.collect { fragment.toggleError(fragment.binding.layoutLastName, fragment.binding.inputLastName, R.string.profile_not_full_error_title, it) } }
            launch { fragment.viewModel.isPhoneValid.collect { fragment.toggleError(fragment.binding.layoutPhone, fragment.binding.inputPhone, R.string.agent_phone_error, it) } }
            launch { fragment.viewModel.isEmailValid.collect { fragment.toggleError(fragment.binding.layoutEmail, fragment.binding.inputEmail, R.string.agent_email_error, it) } }
            launch { fragment.viewModel.isPasswordValid.collect { fragment.toggleError(fragment.binding.layoutPassword, fragment.binding.inputPassword, R.string.wrong_password, it) } }
            launch { fragment.viewModel.isRepeatPasswordValid.collect { fragment.toggleError(fragment.binding.layoutRepeatPassword, fragment.binding.inputRepeatPassword, R.string.agent_repeat_password_error, it) } }
            // Birthday uses the general registration error text rather than a field-specific one.
            launch { fragment.viewModel.isBirthdayValid.collect { fragment.toggleError(fragment.binding.layoutBirthday, fragment.binding.inputBirthday, R.string.agent_register_error, it) } }
        }
    }
}
