/*
 * Draws the unified login screen inside a Box: a password-reset popup, an abuse bottom sheet, a
 * header with a close button, and a column stacking the SMS and password login sections. Mutable
 * flags are passed as the same MutableState objects rather than their values, so a write by one
 * composable is seen by any other holding that object. Both sections receive isPasswordLoginState,
 * and resetPasswordState feeds both the abuse sheet and the password section. Events leave the
 * screen only through the supplied callbacks.
 */
package com.renvevik.ui.login

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.obradex.R
import com.renvevik.viewmodel.AbuseUiEvent
import com.renvevik.viewmodel.LoginPasswordUiEvent
import com.renvevik.viewmodel.LoginSmsRequestOtpState
import com.renvevik.viewmodel.LoginSmsUiEvent
import com.renvevik.viewmodel.LoginState
import com.renvevik.viewmodel.ResetPasswordState

internal class UnifiedLoginScreenContent(
    val showPasswordDialogState: MutableState<Boolean>,
    val onCloseDialog: Function0<Unit>,
    val resetPasswordState: ResetPasswordState,
    val isShowAbuseScreenState: MutableState<Boolean>,
    val onAbuseUiEvent: Function1<AbuseUiEvent, Unit>,
    val emailAddress: String,
    val onCloseLoginActivity: Function0<Unit>,
    val boxScope: BoxScope,
    val navController: NavHostController,
    val isPasswordLoginState: MutableState<Boolean>,
    val loginSmsRequestOtpState: LoginSmsRequestOtpState,
    val isDisplayTermsAndConditions: Boolean,
    val maskedPhoneNumber: String,
    val onLoginSmsUiEvent: Function1<LoginSmsUiEvent, Unit>,
    val isPhoneConnected: Boolean,
    val loginPasswordState: LoginState,
    val onLoginPasswordEvent: Function1<LoginPasswordUiEvent, Unit>,
) {
    @Composable
    operator fun invoke() {
        PasswordResetPopup(
            this.showPasswordDialogState,
            onClick@{
                // The flag is cleared before onCloseDialog runs, so the popup is already marked
                // hidden when the callback reacts.
                this.showPasswordDialogState.value = false
                this.onCloseDialog.invoke()
            }
        )
        // Enabled with an empty handler, so a system back press is consumed here and does nothing
        // instead of reaching the default back handling.
        BackHandler(true, {})
        AbuseBottomSheet(
            this.resetPasswordState,
            this.isShowAbuseScreenState,
            this.onAbuseUiEvent,
            this.emailAddress
        )
        val text = stringResource(id = R.string.register_header_min_reg)
        PageHeader(headerText = text, onCloseButton = onCloseLoginActivity@{
            this.onCloseLoginActivity.invoke()
        })
        Column(
            modifier = with(this.boxScope) {
                // align exists only in BoxScope, hence the with block. Padding is applied before
                // align, and fillMaxWidth is then chained onto the result.
                Modifier.padding(horizontal = 26.dp, vertical = 90.dp).align(Alignment.TopCenter)
            }.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.Top)
        ) {
            // Children sit 16.dp apart from the top of the column, with SMS login placed above
            // password login.
            LoginWithSMS(
                navController,
                isPasswordLoginState,
                loginSmsRequestOtpState,
                isDisplayTermsAndConditions,
                emailAddress,
                maskedPhoneNumber,
                onLoginSmsUiEvent,
                isPhoneConnected
            )
            LoginWithPassword(
                navController,
                isPasswordLoginState,
                loginPasswordState,
                resetPasswordState,
                onLoginPasswordEvent,
                isDisplayTermsAndConditions,
                emailAddress
            )
        }
    }
}
