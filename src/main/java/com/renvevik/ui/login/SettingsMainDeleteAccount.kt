/*
 * Navigates to the delete-account route, and does nothing when the controller is null.
 */
package com.renvevik.ui.login

import androidx.navigation.NavHostController

fun settingsMainDeleteAccount(navController: NavHostController?) {
    navController?.navigate(LoginScreenNavigation.DeleteAccountScreen.route)
}
