/*
 * Draws the screen where a user enters the SMS verification code to finish logging in, with all
 * login logic left to the caller. Typed digits go out as LoginOtpUiEvent.Otp and the proceed
 * button sends LoginOtpUiEvent.Submit. A code delivered through smsCodeFromServiceState is filled
 * in, locks the field and is sent at once through requestLoginWithSms. Effects keyed on flags in
 * LoginState and ResetPasswordState open the password popup or close the login flow. A preview
 * renders the screen with a fixed error message.
 */
package com.renvevik.ui.login

import android.annotation.SuppressLint
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.navigation.NavHostController
import com.obradex.R
import com.renvevik.analytics.AnalyticsHub
import com.renvevik.controller.MainController
import com.renvevik.controller.Preferences
import com.renvevik.util.UiText
import com.renvevik.util.Utils
import com.renvevik.viewmodel.AbuseUiEvent
import com.renvevik.viewmodel.LoginOtpUiEvent
import com.renvevik.viewmodel.LoginSmsRequestOtpState
import com.renvevik.viewmodel.LoginState
import com.renvevik.viewmodel.ResetPasswordState
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.AppThemeBgColors
import unnamed.AppThemeColors
import unnamed.AppThemeResources
import unnamed.dpToSp
import unnamed.mainFontFamily

/**
 * Holds only local UI state; each result of a login, resend or reset request comes back through
 * the state parameters and recomposes the screen.
 */
@SuppressLint("StateFlowValueCalledInComposition", "CoroutineCreationDuringComposition")
@Composable
fun SmsLoginScreen(
    controller: NavHostController? = null,
    loginSmsState: LoginState,
    resetPasswordState: ResetPasswordState,
    loginSmsRequestOtpState: LoginSmsRequestOtpState,
    phoneNumber: String = "",
    smsCodeFromServiceState : MutableState<String>,
    requestLoginWithSms: (String, String, String, Boolean) -> Unit,
    requestLoginWithSmsGetOtp: (String) -> Unit,
    hash: String,
    emailAddress: String,
    onLoginOtpUiEvent: (LoginOtpUiEvent) -> Unit,
    onAbuseUiEvent: (AbuseUiEvent) -> Unit = {},
    onCloseDialog : () -> Unit = {},
    onCloseLoginActivity : () -> Unit = {},
) {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    // Shared with the text field, which shows this value and which the auto-fill effect overwrites
    // with the code from the service.
    val otpInputCodeState = remember{ mutableStateOf("") }
    val isShowAbuseScreenState = remember { mutableStateOf(false) }
    val showPasswordDialogState = remember{ mutableStateOf(false)}
    // Turned off while an auto-filled code is being submitted and turned back on by the loading
    // effect.
    var enabledFieldState = remember {mutableStateOf( true) }
    val isButtonEnabledState = remember {mutableStateOf (true) }
    val localSoftwareKeyboardController = LocalSoftwareKeyboardController.current
    val formatOTPEnglish =  stringResource(R.string.sms_login_enter_sms_code)
    // The whole screen is laid out right to left, so this mark keeps the digits and masked
    // characters of the number in their written order.
    val prefix = "\u200E" // LRM character
    val phone_number = prefix+phoneNumber
    // The resource string's placeholder receives the marked number, so "054****434" appears inside
    // the sentence as the mark followed by "054****434".
    val s = String.format(formatOTPEnglish, phone_number)

    // Read once here so the underline's draw lambda uses a plain captured color.
    val loginUnderlineColor = AppThemeColors(context) {}.loginUnderlineColor

    // Copied from loginSmsState on every recomposition, so whatever the bottom sheet writes to
    // this state lasts only until the next recomposition.
    isShowAbuseScreenState.value = loginSmsState.showAbuseErrorScreen

    // Keyed on Unit, so the impression is logged once each time the screen enters composition. Any
    // exception from analytics is swallowed so it cannot stop the screen.
    LaunchedEffect(Unit) {
        try {
            AnalyticsHub.instance?.impression(
                campaignName = "Registration Wall",
                feature = "Login",
                featureType = "Marketing",
                pageType = "registration_wall",
                stage = "Submit sms code",
            )
        } catch (ignored: Exception) {

        }

    }


    // Restarts whenever the success flag changes. With delay set it waits 500 ms first, and if the
    // flag turns false during that wait the effect is cancelled before closing.
    LaunchedEffect(loginSmsState.isLoginSuccess) {
        if (loginSmsState.isLoginSuccess) {
            if(loginSmsState.delay) delay(500)
            onCloseLoginActivity()
        }
    }

    // On a successful password reset the popup is shown and the caller is told to close its dialog
    // in the same step.
    LaunchedEffect(resetPasswordState.isResetPasswordSuccess) {
        if (resetPasswordState.isResetPasswordSuccess) {
            showPasswordDialogState.value = true
            onCloseDialog()
        }
    }

    // Keeps the button disabled for the whole time a login request is loading. When loading ends
    // the field is unlocked again, which undoes the lock set by the auto-fill effect.
    LaunchedEffect(loginSmsState.isLoading) {
        isButtonEnabledState.value = !loginSmsState.isLoading
        if (!loginSmsState.isLoading) enabledFieldState.value = true
    }

    // Keyed on the code's value, so the same code arriving twice does not submit again, and an
    // empty value is ignored. The code is trimmed and sent with true as the last argument, unlike
    // a typed code, which goes through the Submit event.
    LaunchedEffect(smsCodeFromServiceState.value) {
        if (smsCodeFromServiceState.value.isNotEmpty()) {
            otpInputCodeState.value = smsCodeFromServiceState.value
            enabledFieldState.value = false
            requestLoginWithSms(hash, emailAddress, otpInputCodeState.value.trim(), true)
        }
    }


    Column(modifier = Modifier
        .fillMaxSize()
        .background(Color.Transparent)) {
        // Forces right-to-left layout for every child, whatever the device's own direction is.
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
            // Dismissing the popup hides it and also calls onCloseDialog.
            PasswordResetPopup(showPasswordDialogState, {
                showPasswordDialogState.value = false
                onCloseDialog()
            })
            // Back navigation is blocked on this screen
            BackHandler(enabled = true) {

            }
            // Gets the mutable flag so the sheet can show or hide itself; its contents come from
            // the reset state and the email address.
            AbuseBottomSheet(
                resetPasswordState = resetPasswordState,
                showScreen = isShowAbuseScreenState,
                onAbuseUiEvent = onAbuseUiEvent,
                emailAddress = emailAddress
            )
            // The header's close action leaves the whole login flow.
            PageHeader(headerText = stringResource(R.string.register_header_min_reg )) { onCloseLoginActivity() }
            Spacer(modifier = Modifier.padding(top = 60.dp))
            Text(
                text = s,
                modifier = Modifier
                    .padding(horizontal = 31.dp)
                    .align(Alignment.CenterHorizontally),
                color = AppThemeColors(context) {}.loginTextColor,
                textAlign = TextAlign.Center,
                lineHeight = 1.56.em,
                style = TextStyle(
                    fontSize = dpToSp(18.dp),
                    fontWeight = FontWeight.Bold,
                    fontFamily = mainFontFamily)
            )

            Column(
                modifier = Modifier
                    .padding(horizontal = 26.dp, vertical = 20.dp)
                    .wrapContentSize()
                    .background(
                        AppThemeBgColors(context) {}.loginFieldCardBg,
                        shape = RoundedCornerShape(12.dp)
                    )
                    .border(1.dp,
                        if(Utils.needToActivateDarkMode(context)) Color(0xFF2D2D2D) else Color.Transparent,
                        shape = RoundedCornerShape(12.dp))
                    .padding(start = 12.dp, top = 16.dp, end = 12.dp, bottom = 16.dp)
                    .align(Alignment.CenterHorizontally)) {
                // Typed input is only reported as an event, so the view model decides what the
                // code becomes. Input is refused while an auto-filled code is in flight.
                TextFieldWithTitleCaption(
                    textFieldType = TextFieldType.VerificationCode,
                    textState = otpInputCodeState,
                    onValueChange = { value -> onLoginOtpUiEvent(LoginOtpUiEvent.Otp(value)) },
                    isTextFieldEnabled = enabledFieldState.value,
                )

                // The error row is shown when the state carries an OTP error message or, failing
                // that, the login's error (the server's message on a refused code).
                (loginSmsState.otpErrorMessage ?: loginSmsState.errorMessage)?.let {
                    Row(
                        modifier = Modifier
                            .padding(start = 12.dp, top = 4.dp, end = 12.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Image(
                            painter = painterResource(id = AppThemeResources(context) {}.loginScreenErrorIcon),
                            contentDescription = "",
                            modifier = Modifier
                                .height(14.dp)
                                .width(14.dp)
                        )
                        // The message is a UiText resolved against the context, so both
                        // resource-based and literal messages work.
                        Text(
                            modifier = Modifier.padding(start = 10.dp),
                            text = it.asString(context),
                            style = TextStyle(
                                color = AppThemeColors(context) {}.loginErrorColor,
                                fontSize = dpToSp(12.dp),
                                fontWeight = FontWeight.Bold,
                                fontFamily = mainFontFamily,
                                lineHeight = dpToSp(20.dp)
                            )
                        )
                    }
                }


                // Send again

                Text(text = stringResource(id = R.string.send_again),
                    modifier = Modifier
                    .wrapContentSize()
                    .padding(vertical = 20.dp)
                        .align(Alignment.CenterHorizontally)
                    .clickable {
                        // The resend request is skipped while a resend is already loading, which
                        // stops repeated taps from sending duplicate requests. The check uses the
                        // state captured at the last recomposition.
                        coroutineScope.launch {
                            if (!loginSmsRequestOtpState.isLoading) {
                                requestLoginWithSmsGetOtp(emailAddress)
                                try {
                                    // Logged only when a resend was actually requested; failures
                                    // from analytics are ignored.
                                    AnalyticsHub.instance?.action(action = Utils.BI_ACTION_REGISTRATION_WALL_LOGIN_SMS_CODE_SEND_AGAIN_TYPE,
                                        campaignDetails = UiText.StringResource(R.string.send_again_text).asString(context),
                                        campaignName = "Registration Wall", feature = "Login", featureType = "Marketing",
                                        pageType = "registration_wall", stage = "Submit sms code")
                                } catch (ignored: Exception) {

                                }
                            }
                        }
                    }
                        .drawBehind {
                            // The line is 2 px thick and centred 1 px above the bottom edge, so it
                            // stays inside the text's bounds; a 40 px tall text draws it at y =
                            // 39.
                            val strokeWidth = 2f
                            val y = size.height - strokeWidth / 2
                            drawLine(
                                loginUnderlineColor,
                                Offset(0f, y),
                                Offset(size.width, y),
                                strokeWidth
                            )
                        },
                    color = AppThemeColors(context) {}.loginTextColor,
                    style = TextStyle(
                        fontSize = dpToSp(14.dp),
                        fontWeight = FontWeight.Normal,
                        fontFamily = mainFontFamily,
                        lineHeight = dpToSp(20.dp)))


                // Enabled from the state that tracks loading, so it cannot be tapped again while a
                // login is pending.
                ProceedButton(isButtonEnabledState) {
                    // The submit event and hiding the keyboard run in the screen's scope, while
                    // the analytics call below runs straight away on every tap.
                    coroutineScope.launch {
                        onLoginOtpUiEvent(LoginOtpUiEvent.Submit)
                        localSoftwareKeyboardController?.hide()
                    }
                    try {
                        AnalyticsHub.instance?.action(action = Utils.BI_ACTION_REGISTRATION_WALL_LOGIN_SMS_CODE_SEND_TYPE,
                            campaignDetails = "Yellow Next", campaignName = "Registration Wall", feature = "Login", featureType = "Marketing",
                            pageType = "registration_wall", stage = "Submit sms code"
                        )
                    } catch (ignored: Exception) {

                    }
                }

                Spacer(modifier = Modifier.padding(top = 10.dp))
            }
        }


    }


}


/**
 * Positional arguments; the fourth holds the fixed Hebrew error message the preview shows in the
 * error row, and every other field is false, null or empty.
 */
val previewLoginSmsStateWithError = LoginState (
    false,
    null,
    null,
    UiText.DynamicString("הקוד שהוזן שגוי, אנא בדקו את הודעת ה-SMS והקלידו את הקוד שנשלח אליכם"),
    null,
    false,
    false,
    false,
    "",
    false,
    ""
)

/**
 * Rendered on a Pixel 4 with the Hebrew locale so the right-to-left text and layout can be
 * checked.
 */
@Preview(showBackground = true, showSystemUi = true, device = Devices.PIXEL_4, locale = "iw")
@Composable
private fun SmsLoginScreenPreview( ) {
    val context = LocalContext.current

    val smsCode = remember {mutableStateOf( "")}

    // Both singletons get the preview's context before the screen is composed.
    Preferences.getInstance().setContext(context)
    MainController.getInstance().init(context)
    // Every callback is a no-op, so taps in the preview change nothing but local state.
    SmsLoginScreen( phoneNumber = "054****434",
        loginSmsState = previewLoginSmsStateWithError,
        resetPasswordState = previewResetPasswordState,
        loginSmsRequestOtpState = previewLoginSmsRequestOtpState,
        smsCodeFromServiceState = smsCode,
        requestLoginWithSms = { _, _, _, _ -> },
        requestLoginWithSmsGetOtp = {},
        hash = "",
        emailAddress = "",
        onLoginOtpUiEvent = {},
        onAbuseUiEvent = {})
}
