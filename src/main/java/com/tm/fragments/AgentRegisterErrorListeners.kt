/*
 * Ties each validity flow of the agent registration view model to the error display of its input
 * field. Each field gets its own coroutine, which collects that field's flow and calls the
 * fragment's toggleError with the field's layout, input, message resource and latest validity
 * value. A collect call suspends until its flow completes or its coroutine is cancelled, so
 * running the listeners one after another would leave all but the first waiting. Because they run
 * as children of the receiver scope, cancelling that scope stops every listener.
 */
package com.tm.fragments

import com.obradex.R
import com.renvevik.fragments.AgentRegisterFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Launches each of the fragment's error listeners in its own coroutine
 */
internal suspend fun CoroutineScope.launchErrorListeners(fragment: AgentRegisterFragment) {
    // Each launch returns at once, so this function finishes after starting all eight collectors,
    // not after they end.
    launch { handleErrorListener1(fragment) }
    launch { handleErrorListener2(fragment) }
    launch { handleErrorListener3(fragment) }
    launch { handleErrorListener4(fragment) }
    launch { handleErrorListener5(fragment) }
    launch { handleErrorListener6(fragment) }
    launch { handleErrorListener7(fragment) }
    launch { handleErrorListener8(fragment) }
}

// One listener per form field, in the order of the form: each shows or clears its field's error
// through the fragment's toggleError.
private suspend fun handleErrorListener1(f: AgentRegisterFragment): Unit =
    f.viewModel.isIdValid.collect { f.toggleError(f.binding.layoutId, f.binding.inputId, R.string.agent_id_error, it) }

/**
 * First and last name use the same message resource, so both fields show identical text when
 * invalid.
 */
private suspend fun handleErrorListener2(f: AgentRegisterFragment): Unit =
    f.viewModel.isFirstNameValid.collect { f.toggleError(f.binding.layoutFirstName, f.binding.inputFirstName, R.string.profile_not_full_error_title, it) }

private suspend fun handleErrorListener3(f: AgentRegisterFragment): Unit =
    f.viewModel.isLastNameValid.collect { f.toggleError(f.binding.layoutLastName, f.binding.inputLastName, R.string.profile_not_full_error_title, it) }

private suspend fun handleErrorListener4(f: AgentRegisterFragment): Unit =
    f.viewModel.isPhoneValid.collect { f.toggleError(f.binding.layoutPhone, f.binding.inputPhone, R.string.agent_phone_error, it) }

private suspend fun handleErrorListener5(f: AgentRegisterFragment): Unit =
    f.viewModel.isEmailValid.collect { f.toggleError(f.binding.layoutEmail, f.binding.inputEmail, R.string.agent_email_error, it) }

private suspend fun handleErrorListener6(f: AgentRegisterFragment): Unit =
    f.viewModel.isPasswordValid.collect { f.toggleError(f.binding.layoutPassword, f.binding.inputPassword, R.string.wrong_password, it) }

private suspend fun handleErrorListener7(f: AgentRegisterFragment): Unit =
    f.viewModel.isRepeatPasswordValid.collect { f.toggleError(f.binding.layoutRepeatPassword, f.binding.inputRepeatPassword, R.string.agent_repeat_password_error, it) }

private suspend fun handleErrorListener8(f: AgentRegisterFragment): Unit =
    f.viewModel.isBirthdayValid.collect { f.toggleError(f.binding.layoutBirthday, f.binding.inputBirthday, R.string.agent_register_error, it) }
