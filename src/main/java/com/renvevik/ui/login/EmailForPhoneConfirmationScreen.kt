/*
 * Renders a right-to-left login step: a title, then a card with a hint, a send-again link, a
 * login-with-password button and an optional error, plus a popup that opens after a successful
 * resend. The parent supplies a LoginSmsRequestOtpState and a callback, and both taps forward
 * PhoneConfirmationUiEvent values to that callback through helper functions. Two local flags are
 * driven by the incoming state: one for popup visibility and one that gates the send-again tap. In
 * order, loading turns the link off, a success flag opens the popup, and closing the popup turns
 * the link back on.
 */
package com.renvevik.ui.login

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import androidx.navigation.NavHostController

import com.obradex.R
import com.renvevik.controller.MainController
import com.renvevik.controller.Preferences
import com.renvevik.util.UiText
import com.renvevik.util.Utils
import com.renvevik.viewmodel.LoginSmsRequestOtpState
import com.renvevik.viewmodel.PhoneConfirmationUiEvent

import kotlinx.coroutines.launch

import unnamed.AppThemeBgColors
import unnamed.AppThemeColors
import unnamed.dpToSp
import unnamed.mainFontFamily

/**
 * Fixed state for the previews; because errorMessage is set, the preview also shows the error line
 * at the bottom of the card.
 */
val previewEmailForPhoneConfirmationScreenState = LoginSmsRequestOtpState(
    isLoading = false,
    errorMessage = UiText.StringResource(R.string.general_error)
)

@Composable
fun EmailForPhoneConfirmationScreen(navController: NavHostController? = null, loginSmsRequestOtpState: LoginSmsRequestOtpState, onPhoneConfirmationUiEvent:((PhoneConfirmationUiEvent) -> Unit), onCloseLoginActivity:() ->Unit = {}) {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    // Visibility of the sent popup; only the success effect below sets it to true, and only the
    // popup's OK action or its dismissal clears it.
    val shouldShowDialogState = remember { mutableStateOf(false) }
    // Gates the send-again tap; it starts true so the link works on first display.
    val isButtonEnabledState = remember { mutableStateOf(true) }
    // Read during composition and captured by the drawBehind block further down, which runs in the
    // draw phase.
    val loginUnderlineColor = AppThemeColors(context) {}.loginUnderlineColor

    // Keyed on the success flag, so it runs at first composition and again only when that flag
    // changes value; a true value opens the popup, and nothing in this effect closes it.
    LaunchedEffect(loginSmsRequestOtpState.isRequestPhoneConfirmationResendSuccess) {
        if (loginSmsRequestOtpState.isRequestPhoneConfirmationResendSuccess)  {
            shouldShowDialogState.value = true
        }
    }

    // When a load finishes and no popup is showing, the button is turned back on here; otherwise
    // re-enabling happens through the popup's OK action or its dismissal.
    LaunchedEffect(loginSmsRequestOtpState.isLoading) {
        if (loginSmsRequestOtpState.isLoading) {
            // Disables the send-again button while a request is loading.
            isButtonEnabledState.value = false
        } else if (!shouldShowDialogState.value) {
            isButtonEnabledState.value = true
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Transparent), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
    ) {
        // Forces right-to-left layout for everything below, whatever the device locale is.
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
            // An enabled handler with an empty body consumes system back presses, so back does
            // nothing while this screen is composed.
            BackHandler(true) {}

            // The close callback defaults to a no-op when the caller does not supply one.
            PageHeader(stringResource(R.string.register_header_min_reg), false, onCloseLoginActivity)

            // Closing the popup turns the send-again button back on after a popup was shown, and
            // the OK action and the outside-touch dismissal both reset the same two
            // states.
            EmailSentPopup(shouldShowDialogState, isButtonEnabledState, {
                isButtonEnabledState.value = true
                shouldShowDialogState.value = false
            })

            // Padding on an empty Spacer is used here as a 60dp vertical gap under the header.
            Spacer(modifier = Modifier.padding(top = 60.dp))

            Text(
                text = stringResource(R.string.email_for_phone_confirmation_title),
                modifier = Modifier
                    .padding(horizontal = 31.dp)
                    .align(alignment = Alignment.CenterHorizontally),
                color = AppThemeColors(context) {}.loginTextColor,
                style = TextStyle(
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = mainFontFamily
                ),
                textAlign = TextAlign.Center,
                lineHeight = 1.56.em
            )
            // Modifier order matters here: the first padding (20/36) sits outside the card, then
            // background and border are drawn, and the second padding (16/12) is the inner space.
            // The border is a dark gray line only in dark mode and transparent otherwise.
            Column(
                modifier = Modifier
                    .padding(vertical = 20.dp, horizontal = 36.dp)
                    .wrapContentSize()
                    .background(
                        AppThemeBgColors(context) {}.loginFieldCardBg,
                        RoundedCornerShape(12.dp)
                    )
                    .border(
                        width = 1.dp,
                        color = if (Utils.needToActivateDarkMode(context)) Color(0xFF2D2D2D) else Color.Transparent,
                        RoundedCornerShape(12.dp)
                    )
                    .padding(vertical = 16.dp, horizontal = 12.dp)
                    .align(Alignment.CenterHorizontally)
            ) {
                // fillMaxWidth followed by wrapContentWidth takes the card's full width and then
                // centres the text inside that width.
                Text(
                    text = stringResource(R.string.sms_login_did_not_receive_code),
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentWidth()
                        .padding(bottom = 4.dp)
                        .align(alignment = Alignment.CenterHorizontally),
                    color = AppThemeColors(context) {}.loginTipColor,
                    style = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.Normal, fontFamily = mainFontFamily),
                    textAlign = TextAlign.Center,
                )

                // The bottom padding comes before clickable and drawBehind, so both of these see
                // only the text's own size. The tap area excludes the 20dp gap, and the underline
                // sits right under the text rather than 20dp lower.
                Text(
                    text = stringResource(R.string.send_again),
                    modifier = Modifier
                        .wrapContentSize()
                        .padding(bottom = 20.dp)
                        .align(alignment = Alignment.CenterHorizontally)
                        .clickable {
                            // clickable itself stays enabled. The flag is checked at tap time, so
                            // a tap while it is false is ignored. The click does not clear the
                            // flag; that happens only through the isLoading effect.
                            if (isButtonEnabledState.value) {
                                // The job runs in the scope remembered for this screen, so it is
                                // cancelled if the screen leaves composition.
                                coroutineScope.launch {
                                    sendResendButtonEvent(onPhoneConfirmationUiEvent)
                                }
                            }
                        }
                        .drawBehind {
                            // Underline along the bottom edge of the text
                            val x1 = 0f
                            // DrawScope sizes are in pixels. A 2px stroke centred 1px above the
                            // bottom covers the last two pixel rows; for a height of 40 the line
                            // is drawn at y = 39 and spans 38 to 40, inside the bounds.
                            val y1 = size.height - (2f / 2)
                            val x2 = size.width
                            val y2 = size.height - (2f / 2)
                            val strokeWidth = 2f
                            drawLine(loginUnderlineColor, Offset(x1, y1), Offset(x2, y2), strokeWidth)
                        },
                    color = AppThemeColors(context) {}.loginTipColor,
                    style = TextStyle(
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = mainFontFamily,
                        lineHeight = 20.sp
                    ),
                )

                // The border is applied before the padding, so the 4/16 padding sits inside the
                // outline. clickable comes after the padding, so the tap area is the text itself,
                // not the padded box.
                Text(
                    text = stringResource(R.string.sms_login_with_password),
                    modifier = Modifier
                        .wrapContentSize()
                        .align(alignment = Alignment.CenterHorizontally)
                        .border(width = 1.dp, AppThemeColors(context) {}.bgColors.proceedButtonBg, RoundedCornerShape(3.dp))
                        .padding(vertical = 4.dp, horizontal = 16.dp)
                        .clickable {
                            // navController may be null here, because the screen's default and the
                            // preview both pass null.
                            coroutineScope.launch {
                                loginWithPasswordButtonNavigation(onPhoneConfirmationUiEvent, navController)
                            }
                        },
                    style = TextStyle(
                        color = AppThemeColors(context) {}.bgColors.proceedButtonBg,
                        fontSize = dpToSp(16.dp),
                        fontWeight = FontWeight.Bold,
                        fontFamily = mainFontFamily,
                        textAlign = TextAlign.Center,
                        lineHeight = dpToSp(24.dp)
                    ),
                    textAlign = TextAlign.Center
                )

                // The error line is composed only while errorMessage is non-null, and it is
                // resolved to a string with the current context.
                loginSmsRequestOtpState.errorMessage?.let { error ->
                    Text(
                        text = error.asString(context),
                        modifier = Modifier
                            .padding(10.dp)
                            .wrapContentSize()
                            .align(alignment = Alignment.CenterHorizontally),
                        color = AppThemeColors(context) {}.loginErrorColor,
                        style = TextStyle(fontSize = dpToSp(14.dp), fontWeight = FontWeight.Normal, fontFamily = mainFontFamily)
                    )
                }
            }

            // A 10dp gap after the card.
            Spacer(modifier = Modifier.padding(top = 10.dp))
        }
    }
}

/**
 * Shows nothing while shouldShowDialogState is false. When it is true, it opens a top-centred
 * Popup whose content gets the visibility state and the OK callback. Both states are owned by the
 * caller. An outside-touch dismissal resets them just as the screen's OK callback does: the link
 * is re-enabled and the popup is hidden. excludeFromSystemGesture keeps the popup's area out of
 * system gesture handling.
 */
@Composable
fun EmailSentPopup(shouldShowDialogState: MutableState<Boolean>, isButtonEnabledState: MutableState<Boolean>, okClick:() ->Unit) {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()

    if (shouldShowDialogState.value) {
        Popup(
            alignment = Alignment.TopCenter,
            onDismissRequest = {
                isButtonEnabledState.value = true
                shouldShowDialogState.value = false
            },
            properties = PopupProperties(excludeFromSystemGesture = true)
        ) {
            // The popup content is also laid out right-to-left, matching the screen.
            CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
                EmailSentPopupContent(context, coroutineScope, shouldShowDialogState, okClick)
            }
        }
    }
}

/**
 * Both singletons are given the preview context before the screen is composed. Events go to a
 * no-op lambda, and navController is null.
 */
@Preview
@Composable
private fun EmailForPhoneConfirmationScreenPreview() {
    val context = LocalContext.current
    Preferences.getInstance().setContext(context)
    MainController.getInstance().init(context)
    EmailForPhoneConfirmationScreen(navController = null, loginSmsRequestOtpState = previewEmailForPhoneConfirmationScreenState, onPhoneConfirmationUiEvent = {})
}

/**
 * Both states start true, so the popup is visible at once. A dismissal writes false into the
 * remembered visibility state, which hides the popup in the interactive preview.
 */
@Preview
@Composable
private fun EmailSentPopupPreview() {
    val context = LocalContext.current
    Preferences.getInstance().setContext(context)
    MainController.getInstance().init(context)
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(if (Utils.needToActivateDarkMode(context)) Color.Black else Color.LightGray),
        contentAlignment = Alignment.BottomCenter
    ) {
        EmailSentPopup(remember { mutableStateOf(true) }, remember { mutableStateOf(true) }, {})
    }
}
