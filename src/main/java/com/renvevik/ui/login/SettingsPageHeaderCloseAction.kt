/*
 * Function object that calls the given close callback each time it is invoked.
 */
package com.renvevik.ui.login

class SettingsPageHeaderCloseAction(
    private val onCloseButton: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onCloseButton()
    }
}
