/*
 * Reports a purchase item click and does nothing else itself.
 */
package com.renvevik.ui.login

fun purchaseClick(onSettingsItemClick: (SettingsItem) -> Unit) {
    onSettingsItemClick(SettingsItem.Purchase)
}
