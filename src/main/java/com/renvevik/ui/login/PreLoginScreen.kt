/*
 * Renders the email-only first step of sign-in as a Compose screen. It collects an address and
 * passes each keystroke and the submit press to the caller as PreLoginUiEvent values, then reacts
 * to the PreLoginState and ResetPasswordState it is handed. Navigation, the abuse sheet flag and
 * the reset popup are started by LaunchedEffect blocks keyed on fields of those states, so they
 * fire only when a keyed value changes. Remembered MutableState holders keep the typed email, the
 * button enablement and the dialog flags, and checkEnableButton is the one rule for the button.
 * Both previews call setContext on Preferences and init on MainController with the preview context
 * before drawing the screen.
 */
package com.renvevik.ui.login

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

import com.obradex.R
import com.renvevik.analytics.AnalyticsHub
import com.renvevik.controller.MainController
import com.renvevik.controller.Preferences
import com.renvevik.util.UiText
import com.renvevik.util.Utils
import com.renvevik.viewmodel.AbuseUiEvent
import com.renvevik.viewmodel.PreLoginState
import com.renvevik.viewmodel.PreLoginUiEvent
import com.renvevik.viewmodel.ResetPasswordState

import kotlinx.coroutines.launch

import unnamed.AppThemeBgColors
import unnamed.AppThemeColors
import unnamed.dpToSp
import unnamed.mainFontFamily

/**
 * Shared sample state for both previews: no email, not loading, and a non-null errorMessage so the
 * error line under the field is drawn.
 */
val previewPreLoginState = PreLoginState(
    isUserExists = false,
    miniRegStatus = false,
    isLoading = false,
    email = "",
    errorMessage = UiText.DynamicString("כתובת הדואל שהזנת אינה תקינה"),
)

/**
 * Both states are read-only inputs, and user intent leaves only through the callbacks.
 * navController is nullable, so navigation is skipped when it is null, as in previews. isWelcome
 * swaps the title and adds a subtitle, and a null abuseEmail keeps the abuse sheet out of
 * composition.
 */
@Composable
fun PreLoginScreen(
    isWelcome: Boolean = false,
    navController: NavHostController? = null,
    preLoginState: PreLoginState,
    resetPasswordState: ResetPasswordState,
    onPreLoginUiEvent: (PreLoginUiEvent) -> Unit = {},
    onAbuseUiEvent: (AbuseUiEvent) -> Unit = {},
    abuseEmail: String? = null,
    onCloseDialog: () -> Unit = {},
    onCloseLoginActivity: () -> Unit = {},
) {

    val context = LocalContext.current
    val scope = rememberCoroutineScope()

    // Typed text kept locally; it feeds the button rule and the analytics email, while the view
    // model gets the same text through EmailAddress events.
    val emailState = remember { mutableStateOf("") }
    val isButtonEnabledState = remember { mutableStateOf(false) }
    val isShowAbuseScreenState = remember { mutableStateOf(false) }

    val isErrorState = remember { mutableStateOf(false) }
    // Reassigned on every recomposition, so the field's error flag always mirrors
    // preLoginState.isError; remember only keeps one holder instance to pass down.
    isErrorState.value = preLoginState.isError

    val errorTextState = remember { mutableStateOf("") }
    // A null emailFieldErrorMessage becomes an empty string, so the field receives "" when there
    // is no field error.
    errorTextState.value = preLoginState.emailFieldErrorMessage?.asString(context) ?: ""

    val showPasswordDialogState = remember { mutableStateOf(false) }
    // The enter title is the default; with isWelcome false, subTitle stays null and the subtitle
    // Text below is skipped.
    var title = stringResource(R.string.pre_login_enter_title)
    var subTitle: String? = null
    if (isWelcome) {
        title = stringResource(R.string.pre_login_welcome_title)
        subTitle = stringResource(R.string.pre_login_welcome_subtitle)
    }

    // Only ever sets the flag to true, never back to false; closing the abuse sheet has to clear
    // it through the shared state. Keyed on abuseEmail, so the flag is raised only when a
    // non-empty abuseEmail first arrives or changes.
    LaunchedEffect(abuseEmail) {
        if (!abuseEmail.isNullOrEmpty()) {
            isShowAbuseScreenState.value = true
        }
    }

    // Keyed on Unit, so the impression is sent once when the screen enters composition; a null hub
    // skips it and any exception is swallowed so tracking cannot break the screen.
    LaunchedEffect(Unit) {
        try {
            AnalyticsHub.getInstance()?.impression(
                campaignName = "Registration Wall",
                feature = "Login",
                featureType = "Marketing",
                pageType = "registration_wall",
                stage = "Mail-only form"
            )
        } catch (ignore: Exception) {
        }
    }


    // Runs only when isUserExists changes, and only the true case navigates: miniRegStatus true
    // goes to Register, false goes to Login. A state that stays true does not navigate again.
    LaunchedEffect(preLoginState.isUserExists) {
        if (preLoginState.isUserExists) {
            if (preLoginState.miniRegStatus) {
                // Navigate to Register screen
                navController?.navigate(LoginScreenNavigation.Register.route)
            } else {
                // Navigate to Login screen
                navController?.navigate(LoginScreenNavigation.Login.route)
            }
        }
    }
    // Re-checks the button when loading flips; for example, with email "a", isLoading true
    // disables it and a later false re-enables it. Typing is handled separately in onValueChange.
    LaunchedEffect(preLoginState.isLoading) {
        checkEnableButton(isButtonEnabledState, preLoginState, emailState)
    }

    // When the reset success flag turns true, the popup flag is raised and onCloseDialog is called
    // at once, before the user dismisses anything.
    LaunchedEffect(resetPasswordState.isResetPasswordSuccess) {
        if (resetPasswordState.isResetPasswordSuccess) {
            showPasswordDialogState.value = true
            onCloseDialog()
        }
    }


    //************************ START VIEW
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Transparent)
    ) {
        // Forces right-to-left layout for every child here, whatever the device locale.
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
            // The popup reads showPasswordDialogState; its dismiss lambda clears the flag and
            // calls onCloseDialog a second time.
            PasswordResetPopup(showPasswordDialogState) {
                showPasswordDialogState.value = false
                onCloseDialog()
            }

            PageHeader(
                headerText = stringResource(R.string.register_header_min_reg),
                onCloseButton = { onCloseLoginActivity() }
            )

            // The sheet is composed for any non-null abuseEmail, but its visibility comes from
            // isShowAbuseScreenState. An empty string therefore composes the sheet without the
            // effect above raising the flag.
            if (abuseEmail != null) {
                AbuseBottomSheet(
                    resetPasswordState,
                    isShowAbuseScreenState,
                    onAbuseUiEvent,
                    abuseEmail
                )
            }

            // Padding on a Spacer gives a fixed 60dp gap above the title.
            Spacer(modifier = Modifier.padding(top = 60.dp))
            Text(
                text = title,
                modifier = Modifier.align(Alignment.CenterHorizontally),
                color = AppThemeColors(context) {}.loginTextColor,
                textAlign = TextAlign.Center,
                style = TextStyle(
                    fontSize = 18.dp.dpToSp(),
                    fontWeight = FontWeight.Bold,
                    fontFamily = mainFontFamily,
                    lineHeight = 28.dp.dpToSp()
                )
            )

            subTitle?.let {
                Text(
                    text = it,
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    color = AppThemeColors(context) {}.loginTextColor,
                    textAlign = TextAlign.Center,
                    style = TextStyle(
                        fontSize = 18.dp.dpToSp(),
                        fontWeight = FontWeight.Normal,
                        fontFamily = mainFontFamily,
                        lineHeight = 28.dp.dpToSp()
                    )
                )
            }

            // The field card gets a 1dp border only in dark mode and a transparent one otherwise.
            // In onValueChange, the local email is stored before the event is sent and before the
            // button check, so the check sees the new text together with the preLoginState of the
            // current composition.
            Column(
                modifier = Modifier
                    .padding(horizontal = 26.dp, vertical = 20.dp)
                    .wrapContentSize()
                    .background(
                        color = AppThemeBgColors(context) {}.loginFieldCardBg,
                        shape = RoundedCornerShape(12.dp)
                    )
                    .border(
                        1.dp,
                        color = if (Utils.needToActivateDarkMode(context)) Color(
                            color = 0xFF2D2D2D
                        ) else Color.Transparent,
                        RoundedCornerShape(12.dp)
                    )
                    .padding(start = 12.dp, top = 16.dp, end = 12.dp, bottom = 16.dp)
                    .align(Alignment.CenterHorizontally),
                content = {
                    TextFieldWithTitleCaption(
                        textFieldType = TextFieldType.Email,
                        isShowEye = true,
                        isTextFieldError = isErrorState,
                        errorText = errorTextState,
                        onValueChange = {
                            emailState.value = it
                            onPreLoginUiEvent(PreLoginUiEvent.EmailAddress(it))
                            checkEnableButton(isButtonEnabledState, preLoginState, emailState)
                        }
                    )
                    Spacer(modifier = Modifier.padding(top = 10.dp))
                    preLoginState.errorMessage?.let {
                        // A general message under the field, separate from emailFieldErrorMessage,
                        // which the field itself shows.
                        Text(
                            text = it.asString(context),
                            color = AppThemeColors(context) {}.loginErrorColor,
                            style = TextStyle(
                                fontSize = 14.dp.dpToSp(),
                                fontWeight = FontWeight.Normal,
                                fontFamily = mainFontFamily
                            )
                        )
                    }
                })

            // Button
            ProceedButton(isButtonEnabledState) {
                // The coroutine sends Submit before the analytics action, which carries the
                // locally typed email. Analytics failures are swallowed, so Submit is always
                // delivered first.
                scope.launch {
                    onPreLoginUiEvent(PreLoginUiEvent.Submit)
                    try {
                        AnalyticsHub.getInstance()?.action(
                            action = Utils.BI_ACTION_REGISTRATION_WALL_PRE_LOGIN_TYPE,
                            campaignDetails = "Yellow Next",
                            campaignName = "Registration Wall",
                            feature = "Login",
                            featureType = "Marketing",
                            pageType = "registration_wall",
                            stage = "Mail-only form",
                            email = emailState.value
                        )
                    } catch (ignore: Exception) {
                    }
                }
            }
            //*********************** END VIEW
        }
    }
}


/**
 * Checks only emptiness, not format; a single space counts as filled.
 */
private fun allFieldsFilled(emailState: MutableState<String>) = emailState.value.isNotEmpty()

/**
 * Email "a" with isLoading false gives true; an empty email or isLoading true gives false.
 */
private fun checkEnableButton(
    isButtonEnabledState: MutableState<Boolean>,
    preLoginState: PreLoginState,
    emailState: MutableState<String>
) {
    isButtonEnabledState.value =
        allFieldsFilled(emailState) && !preLoginState.isLoading
}

/**
 * The welcome variant shows the welcome title and subtitle; abuseEmail is null, so no abuse sheet
 * is composed.
 */
@HsrtzPreviewAndroid
@Composable
private fun PreLoginScreenFromWelcomeScreenPreview() {
    val context = LocalContext.current
    Preferences.getInstance().setContext(context)
    MainController.getInstance().init(context)
    PreLoginScreen(
        isWelcome = true,
        navController = null,
        preLoginState = previewPreLoginState,
        resetPasswordState = previewResetPasswordState,
        onPreLoginUiEvent = {},
        abuseEmail = null,
    )
}

/**
 * The non-welcome variant shows only the enter title, and the sample errorMessage appears under
 * the field.
 */
@HsrtzPreviewAndroid
@Composable
private fun PreLoginScreenPreview() {
    val context = LocalContext.current
    Preferences.getInstance().setContext(context)
    MainController.getInstance().init(context)
    PreLoginScreen(
        isWelcome = false,
        navController = null,
        preLoginState = previewPreLoginState,
        resetPasswordState = previewResetPasswordState,
        onPreLoginUiEvent = {},
        abuseEmail = null,
    )
}
