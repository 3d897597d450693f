/*
 * Passes a click on the Google Play Store account settings item to the caller.
 */
package com.renvevik.ui.login

fun settingsMainGooglePlayAccount(
    onSettingsItemClick: (SettingsItem) -> Unit,
) {
    onSettingsItemClick(SettingsItem.GooglePlayStoreAccount)
}
