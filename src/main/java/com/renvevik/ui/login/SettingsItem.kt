/*
 * Models a closed set of settings entries, so a when over SettingsItem can be exhaustive without
 * an else branch; objects carry no state, data classes carry author or toggle values.
 */
package com.renvevik.ui.login

sealed class SettingsItem {
    /**
     * AlertsInterest and AlertsAuthor have the same fields but never compare equal, since data
     * class equality also requires the same class.
     */
    data class AlertsInterest(val authorId: String, val authorName: String) : SettingsItem()

    data class AlertsAuthor(val authorId: String, val authorName: String) : SettingsItem()

    data class AudioReader(val isEnabled: Boolean) : SettingsItem()

    data object DarkMode : SettingsItem()

    data object HapticOn : SettingsItem()

    data object PrintService : SettingsItem()

    data object GooglePlayStoreAccount : SettingsItem()

    data object SendToFriend : SettingsItem()
    data object Login : SettingsItem()

    data object Purchase : SettingsItem()
    data object Logout : SettingsItem()
}
