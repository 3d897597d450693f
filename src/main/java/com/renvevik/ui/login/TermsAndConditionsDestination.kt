/*
 * Displays the terms and conditions screen with only the navigation controller, so it can
 * navigate; this destination observes no view-model state.
 */
package com.renvevik.ui.login

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

class TermsAndConditionsDestination(
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(animatedContentScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        TermsAndConditionsScreen(navController = navController)
    }
}
