/*
 * An immutable settings snapshot whose defaults describe a logged-out user, with every flag off
 * and empty version and id strings.
 */
package com.renvevik.viewmodel

/**
 * As a data class, it gets copy, which lets callers change some fields while the rest keep their
 * values.
 */
data class MainSettingsState(
    val isLoggedIn: Boolean = false,
    val isHasProduct: Boolean = false,
    val isGoogleBuyer: Boolean = false,
    val emailAddressString: String? = null,
    val deleteAccount: Boolean = false,
    val appVersionString: String = "",
    val appAndroidIdString: String = "",
    val showAndroidId: Boolean = false,
    val isAudioReaderEnabled: Boolean = false,
    val isHapticEnabled: Boolean = false,
    val isDarkModeSystem: Boolean = false,
    val isDarkModeUser: Boolean = false,
)
