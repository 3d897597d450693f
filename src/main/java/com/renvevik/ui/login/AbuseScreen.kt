/*
 * Shows a right-to-left popup sheet while `showScreen` is true, with an error message built from a
 * string resource and the email address. Each time the sheet enters composition it first sends
 * `AbuseUiEvent.Reset`, then logs an analytics impression. The sheet's content and
 * `PasswordResetPopup` share one boolean state, and that state decides whether the reset popup is
 * shown. Confirming the reset popup hides the whole sheet by clearing `showScreen`. The two
 * previews set up the `Preferences` and `MainController` singletons before they draw anything.
 */
package com.renvevik.ui.login

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import com.obradex.R
import com.renvevik.analytics.AnalyticsHub
import com.renvevik.controller.MainController
import com.renvevik.controller.Preferences
import com.renvevik.viewmodel.AbuseUiEvent
import com.renvevik.viewmodel.ResetPasswordState

@Composable
fun AbuseBottomSheet(
    resetPasswordState: ResetPasswordState,
    showScreen: MutableState<Boolean>,
    onAbuseUiEvent: (AbuseUiEvent) -> Unit = {},
    emailAddress: String = "",
) {
    // Everything below, including the effect, is in composition only while this is true, so hiding
    // and then re-showing the sheet runs the effect again and sends another Reset.
    if (showScreen.value) {
        val context = LocalContext.current
        val coroutineScope = rememberCoroutineScope()
        // This state is created fresh each time the sheet enters composition, so the reset popup
        // always starts hidden.
        val showPasswordResetDialogState = remember { mutableStateOf(false) }
        // `String.format` puts `emailAddress` into the placeholder of the localized resource text.
        val modal = String.format(stringResource(R.string.login_page_abuse_error_message_text), emailAddress)

        // With the constant `Unit` key, this runs once each time the sheet enters composition, not
        // on every recomposition.
        LaunchedEffect(Unit) {
            onAbuseUiEvent(AbuseUiEvent.Reset)
            // Analytics failures must not affect the screen
            try {
                AnalyticsHub.instance?.impression(
                    feature = "Login",
                    featureType = "Marketing",
                    stage = "Abuse",
                    pageType = "registration_wall",
                    campaignName = "Registration Wall",
                )
            } catch (e: Exception) {
            }

        }

        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
            // This is composed before the sheet popup. Its ok callback clears `showScreen`, which
            // removes both popups from composition.
            PasswordResetPopup(showPasswordResetDialogState) {
                showScreen.value = false
            }
            Popup(
                alignment = Alignment.TopCenter,
                onDismissRequest = {
                    showScreen.value = false
                },
                properties = PopupProperties(
                    excludeFromSystemGesture = true,
                ),
            ) {
                // The shared dialog state is passed down so the content can show the reset popup.
                AbuseBottomSheetContent(showPasswordResetDialogState, context, resetPasswordState, coroutineScope, showScreen, modal, onAbuseUiEvent, emailAddress)
            }
        }
    }
}

@Composable
fun PasswordResetPopup(shouldShowDialog: MutableState<Boolean>, okClick: () -> Unit) {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()

    // The popup is composed only while the flag is true. A dismiss request clears the flag and so
    // removes the popup.
    if (shouldShowDialog.value) {
        Popup(
            alignment = Alignment.TopCenter,
            onDismissRequest = {
                shouldShowDialog.value = false
            },
            properties = PopupProperties(
                excludeFromSystemGesture = true,
            ),
        ) {
            CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {

                PasswordResetPopupContent(context, coroutineScope, shouldShowDialog, okClick)
            }

        }
    }
}

@Preview(showBackground = true)
@Composable
private fun AbuseBottomSheetPreview() {
    val context = LocalContext.current
    // The singletons get the preview context before the composable reads them; without this the
    // preview would use them uninitialised.
    Preferences.getInstance().setContext(context)
    MainController.getInstance().init(context)

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.DarkGray),
        contentAlignment = Alignment.BottomCenter,
    ) {
        val resetPasswordState = ResetPasswordState()
        val showScreen = remember { mutableStateOf(true) }
        AbuseBottomSheet(resetPasswordState, showScreen, emailAddress = "user@mail.example")
    }

}

@Preview(showBackground = true)
@Composable
private fun PasswordResetPopupPreview() {
    val context = LocalContext.current
    Preferences.getInstance().setContext(context)
    MainController.getInstance().init(context)

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.DarkGray),
        contentAlignment = Alignment.TopStart,
    ) {
        val shouldShowDialog = remember { mutableStateOf(true) }
        // The ok callback does nothing here, so in the preview confirming leaves the popup open
        // unless the content clears the flag.
        PasswordResetPopup(shouldShowDialog) {

        }

    }

}
