package com.renvevik.ui.login

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.obradex.R
import com.renvevik.viewmodel.AbuseUiEvent
import com.renvevik.viewmodel.ResetPasswordState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.AppThemeColors
import unnamed.dpToSp
import unnamed.mainFontFamily

/**
 * The abuse sheet itself: the message naming the account's email and a button that mails a
 * password reset link; once the reset is sent, the confirmation popup takes over.
 */
@Composable
internal fun AbuseBottomSheetContent(
    showPasswordResetDialogState: MutableState<Boolean>,
    context: Context,
    resetPasswordState: ResetPasswordState,
    coroutineScope: CoroutineScope,
    showScreen: MutableState<Boolean>,
    modal: String,
    onAbuseUiEvent: (AbuseUiEvent) -> Unit,
    emailAddress: String,
) {
    // Runs whenever the success flag changes, but only a change to true opens the popup. A change
    // back to false leaves the popup open.
    LaunchedEffect(resetPasswordState.isResetPasswordSuccess) {
        if (resetPasswordState.isResetPasswordSuccess) showPasswordResetDialogState.value = true
    }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(AppThemeColors(context) {}.bgColors.loginBgColorStart)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Close only hides the sheet; it sends no event to the view model.
        IconButton(onClick = { showScreen.value = false }) {
            Icon(imageVector = Icons.Filled.Close, contentDescription = "Close", tint = AppThemeColors(context) {}.loginTextColor)
        }
        Text(
            text = modal,
            color = AppThemeColors(context) {}.loginTextColor,
            style = TextStyle(fontFamily = mainFontFamily, fontWeight = FontWeight.Normal, fontSize = 16.dp.dpToSp())
        )
        // The error shows only while set, between the message and the button.
        resetPasswordState.errorMessageAbuse?.let {
            Text(
                text = it.asString(context),
                color = AppThemeColors(context) {}.loginErrorColor,
                style = TextStyle(fontFamily = mainFontFamily, fontWeight = FontWeight.Normal, fontSize = 14.dp.dpToSp())
            )
        }
        // While a request is loading, the spinner replaces the button, so a second request cannot
        // be sent.
        if (resetPasswordState.isLoading) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.CenterHorizontally))
        } else {
            // The event carries the email passed in and is sent from the caller's scope, so it
            // ends when that scope is cancelled.
            Button(
                onClick = { coroutineScope.launch { onAbuseUiEvent(AbuseUiEvent.PasswordButton(emailAddress)) } },
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(3.dp),
                colors = ButtonDefaults.buttonColors(backgroundColor = AppThemeColors(context) {}.bgColors.proceedButtonBg)
            ) {
                Text(
                    text = stringResource(R.string.link_to_password),
                    color = AppThemeColors(context) {}.proceedButtonText,
                    style = TextStyle(fontFamily = mainFontFamily, fontWeight = FontWeight.Bold, fontSize = 16.dp.dpToSp())
                )
            }
        }
    }
}
