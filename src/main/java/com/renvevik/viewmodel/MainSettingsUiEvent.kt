/*
 * Sealed set of settings UI events, so a when over them can be exhaustive without an else branch.
 */
package com.renvevik.viewmodel

sealed class MainSettingsUiEvent {
    data class SwitchDarkModeSystem(val value: Boolean) : MainSettingsUiEvent()

    data class SwitchDarkModeUser(val value: Boolean) : MainSettingsUiEvent()

    data class SwitchFontSize(val value: Float) : MainSettingsUiEvent()

    data class SwitchDefaultFontSize(val value: Boolean) : MainSettingsUiEvent()

    data class SwitchHaptic(val value: Boolean) : MainSettingsUiEvent()

    data class SwitchAudioReader(val value: Boolean) : MainSettingsUiEvent()

    /**
     * These data objects carry no value, unlike the data classes above, which each hold the new
     * setting.
     */
    data object ShowAndroidId : MainSettingsUiEvent()

    data object CustomerService : MainSettingsUiEvent()
}
