/*
 * Builds a right-to-left login screen with two stacked cards, one for SMS one-time-code login and
 * one for password login. Only the card chosen by a shared Boolean state is expanded.
 * UnifiedLoginScreen owns that state and seeds it from isPhoneConnected. It also turns the
 * view-model states it receives into one-shot effects: login success closes the activity,
 * reset-password success calls onCloseDialog, and SMS results navigate onward. Each card keeps its
 * own text, checkbox and button-enabled state, forwards field edits and submits as UI events, and
 * logs analytics calls whose exceptions are swallowed. The preview states and preview functions
 * render the screen and each card with fixed data.
 */
package com.renvevik.ui.login

import android.content.res.Configuration

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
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
import com.renvevik.viewmodel.LoginPasswordUiEvent
import com.renvevik.viewmodel.LoginSmsRequestOtpState
import com.renvevik.viewmodel.LoginSmsUiEvent
import com.renvevik.viewmodel.LoginState
import com.renvevik.viewmodel.ResetPasswordState

import kotlinx.coroutines.launch

import unnamed.AppThemeBgColors
import unnamed.AppThemeColors
import unnamed.AppThemeResources
import unnamed.dpToSp
import unnamed.mainFontFamily

/**
 * Baseline preview state: nothing loading, no error text, not logged in and no abuse screen, so
 * this state adds no error rows to the password card.
 */
val previewLoginPasswordState = LoginState(
    isLoading = false,
    errorMessage = null,
    passwordErrorMessage = null,
    termsErrorMessage = null,
    isLoginSuccess = false,
    showAbuseErrorScreen = false
)

/**
 * Same as previewLoginPasswordState except that showAbuseErrorScreen is true, which
 * UnifiedLoginScreen copies into the state it hands to AbuseBottomSheet.
 */
val previewLoginPasswordWithAbuseState = LoginState(
    isLoading = false,
    errorMessage = null,
    passwordErrorMessage = null,
    termsErrorMessage = null,
    isLoginSuccess = false,
    showAbuseErrorScreen = true
)

/**
 * Holds exactly the same values as previewLoginPasswordState.
 */
val previewLoginSmsState = LoginState(
    isLoading = false,
    errorMessage = null,
    passwordErrorMessage = null,
    termsErrorMessage = null,
    isLoginSuccess = false,
    showAbuseErrorScreen = false
)

/**
 * Carries a general error message, so any preview with the SMS card open shows one error row under
 * the terms block. Both success flags are false, so neither SMS navigation effect fires.
 */
val previewLoginSmsRequestOtpState = LoginSmsRequestOtpState(
    isLoading = false,
    errorMessage = UiText.StringResource(R.string.general_error),
    isLoginSuccess = false,
    isRequestPhoneConfirmationSuccess = false,
)

/**
 * isResetPasswordSuccess is true, so in screen previews the reset-success effect runs on first
 * composition and calls onCloseDialog. errorMessageLogin adds an error row to an open password
 * card.
 */
val previewResetPasswordState = ResetPasswordState(
    isLoading = false,
    errorMessageAbuse = UiText.StringResource(R.string.general_error),
    errorMessageLogin = UiText.StringResource(R.string.general_error),
    isResetPasswordSuccess = true,
    email = "",
)

/**
 * Turns view-model states into one-shot side effects and lays both login cards out in a vertical
 * scroll. isPasswordLoginState is created here and passed as the same MutableState to both cards,
 * so tapping either card changes which one is expanded. navController may be null, as in previews,
 * and then every navigation call is skipped by the safe call.
 */
@Composable
fun UnifiedLoginScreen(
    navController: NavHostController?,
    loginPasswordState: LoginState,
    loginSmsRequestOtpState: LoginSmsRequestOtpState,
    resetPasswordState: ResetPasswordState,
    onLoginPasswordEvent: (LoginPasswordUiEvent) -> Unit,
    onLoginSmsUiEvent: (LoginSmsUiEvent) -> Unit,
    onAbuseEvent: (AbuseUiEvent) -> Unit = {},
    isDisplayTermsAndConditions: Boolean = true,
    emailAddress: String = "",
    maskedPhoneNumber: String,
    isPhoneConnected: Boolean = false,
    onCloseDialog: () -> Unit = {},
    onCloseLoginActivity: () -> Unit = {},
) {
    val context = LocalContext.current
    // True expands the password card and false expands the SMS card. remember keeps the value
    // across recompositions, and the effect below resets it whenever isPhoneConnected changes.
    val isPasswordLoginState = remember { mutableStateOf(true) }
    val isCheckingAbuse = remember { mutableStateOf(false) }
    val showPasswordDialogState = remember { mutableStateOf(false) }

    // Mirrors whether the abuse error screen should be shown
    isCheckingAbuse.value = loginPasswordState.showAbuseErrorScreen

    // Runs on first composition and again on each change of isPhoneConnected: a connected phone
    // opens the SMS card, otherwise the password card opens. A card tapped afterwards keeps its
    // choice until isPhoneConnected changes again.
    LaunchedEffect(isPhoneConnected) {
        isPasswordLoginState.value = !isPhoneConnected
    }

    // Keyed on the flag, so the close call happens when the flag changes to true, including when
    // it is already true on first composition. It is not repeated while the flag stays true across
    // recompositions.
    LaunchedEffect(loginPasswordState.isLoginSuccess) {
        if (loginPasswordState.isLoginSuccess) {
            onCloseLoginActivity()
        }
    }

    // Same transition rule as the effect above: onCloseDialog is called once each time the
    // reset-success flag changes to true.
    LaunchedEffect(resetPasswordState.isResetPasswordSuccess) {
        if (resetPasswordState.isResetPasswordSuccess) {
            showPasswordDialogState.value = true
            onCloseDialog()
        }
    }

    // A successful OTP request navigates to the SMS login route once each time this flag changes
    // to true.
    LaunchedEffect(loginSmsRequestOtpState.isLoginSuccess) {
        if (loginSmsRequestOtpState.isLoginSuccess) {
            navController?.navigate(LoginScreenNavigation.SMSLogin.route)
        }
    }
    // When phone confirmation is requested successfully, the screen moves to the email
    // confirmation route instead. The two SMS effects are independent, so both fire if both flags
    // turn true.
    LaunchedEffect(loginSmsRequestOtpState.isRequestPhoneConfirmationSuccess) {
        if (loginSmsRequestOtpState.isRequestPhoneConfirmationSuccess) {
            navController?.navigate(LoginScreenNavigation.EmailForPhoneConfirmationScreen.route)
        }
    }

    // The transparent background lets whatever hosts this composable show around the cards.
    Box(
        contentAlignment = Alignment.TopStart, modifier = Modifier
            .fillMaxSize()
            .background(Color.Transparent)
    ) {
        // Forces right-to-left layout for everything below, whatever the device locale, so Start
        // means the right edge in these children.
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
            // AbuseBottomSheet is composed before the cards and receives isCheckingAbuse as a
            // MutableState. This composable overwrites that state from loginPasswordState on every
            // recomposition.
            AbuseBottomSheet(resetPasswordState, isCheckingAbuse, onAbuseEvent, emailAddress)
            // On a short screen the open card scrolls into view
            Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
                // SMS card first, password card second. Both read and write the same
                // isPasswordLoginState.
                LoginWithSMS(
                    navController,
                    isPasswordLoginState,
                    loginSmsRequestOtpState,
                    isDisplayTermsAndConditions,
                    emailAddress = emailAddress,
                    maskedPhoneNumber = maskedPhoneNumber,
                    onLoginSmsUiEvent,
                    isPhoneConnected
                )

                // The password card uses resetPasswordState only for its reset-login error row.
                LoginWithPassword(
                    navController = navController,
                    isPasswordLoginState = isPasswordLoginState,
                    loginState = loginPasswordState,
                    resetPasswordState,
                    onLoginPasswordEvent,
                    isDisplayTermsAndConditions = isDisplayTermsAndConditions,
                    emailAddress = emailAddress
                )
            }
        }
    }
}

/**
 * SMS card. The header always shows. Only while isPasswordLoginState is false does it add the
 * read-only email field, the phone field, terms, an optional error row and the proceed button. The
 * button flag is not derived automatically: checkEnableButton recomputes it after each phone edit,
 * each terms callback and each loading change.
 */
@Composable
fun LoginWithSMS(
    navController: NavHostController?,
    isPasswordLoginState: MutableState<Boolean>,
    loginSmsRequestOtpState: LoginSmsRequestOtpState,
    isDisplayTermsAndConditions: Boolean,
    emailAddress: String,
    maskedPhoneNumber: String = "",
    onLoginSmsUiEvent: (LoginSmsUiEvent) -> Unit,
    isPhoneConnected: Boolean,
) {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    val keyboardController = LocalSoftwareKeyboardController.current
    // Terms checkbox state, handed to TermsAndConditions and read by allFieldsFilled.
    val checkedState = remember { mutableStateOf(false) }
    val emailState = remember { mutableStateOf("") }
    val phoneNumberState = remember { mutableStateOf("") }
    // Starts true, but the loading effect below recomputes it right after the first composition.
    // Its effective starting value therefore comes from allFieldsFilled and isLoading.
    val isButtonEnabledState = remember { mutableStateOf(true) }

    // Example: with terms displayed, phone "0501" and the box unchecked, this gives false; with
    // isDisplayTermsAndConditions false, the same phone gives true. An empty phone always gives
    // false.
    fun allFieldsFilled(): Boolean {
        val isChecked = checkedState.value
        return if (isDisplayTermsAndConditions) phoneNumberState.value.isNotEmpty() && isChecked
        else phoneNumberState.value.isNotEmpty()
    }

    // Uses the loginSmsRequestOtpState passed to this composition, so the button stays disabled
    // while a request is loading even when every field is filled.
    fun checkEnableButton() {
        isButtonEnabledState.value = allFieldsFilled() && !loginSmsRequestOtpState.isLoading
    }

    // Keyed on Unit, so the impression is logged once when the card enters composition, not on
    // each recomposition.
    LaunchedEffect(Unit) {
        try {
            AnalyticsHub.getInstance()?.impression(
                feature = "Registration Wall",
                featureType = "Login",
                campaignName = "Marketing",
                pageType = "registration_wall",
                campaignDetails = "Login with sms"
            )
        } catch (e: Exception) {
            // Analytics errors are ignored
        }
    }

    // Recomputes the button when loading starts or ends. It also runs once on first composition.
    LaunchedEffect(loginSmsRequestOtpState.isLoading) {
        checkEnableButton()
    }

    // Both assignments run on every recomposition. The email field therefore always shows
    // emailAddress, and for a connected phone the phone field is reset to maskedPhoneNumber. No
    // PhoneNumber event is sent for the masked value, because this card sends those events only
    // from onValueChange.
    emailState.value = emailAddress
    if (isPhoneConnected) {
        phoneNumberState.value = maskedPhoneNumber
    }

    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        // Card container clipped to 12 dp corners with the theme card background. The 1 dp border
        // is transparent unless Utils.needToActivateDarkMode is true. clickable comes after
        // padding, so the tap target is the area inside the padding, and a null indication shows
        // no ripple.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(12.dp))
                .background(AppThemeBgColors(context) {}.loginFieldCardBg)
                .border(
                    1.dp,
                    if (Utils.needToActivateDarkMode(context)) Color(0xFF2D2D2D) else Color.Transparent,
                    RoundedCornerShape(12.dp)
                )
                .padding(horizontal = 12.dp, vertical = 16.dp)
                .animateContentSize()
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) {
                    // Tapping anywhere in the card selects SMS login, which collapses the password
                    // card because both share this state. One try wraps both calls, so if the
                    // action call throws, the impression is not logged.
                    isPasswordLoginState.value = false
                    try {
                        AnalyticsHub.getInstance()?.action(
                            action = Utils.BI_ACTION_REGISTRATION_WALL_LOGIN_SMS_TAB_TYPE,
                            additionalInfo = UiText.StringResource(R.string.force_login_main_login_sms_enter)
                                .asString(context),
                            feature = "Registration Wall",
                            featureType = "Login",
                            campaignName = "Marketing",
                            pageType = "registration_wall",
                            campaignDetails = "Login with sms"
                        )
                        AnalyticsHub.getInstance()?.impression(
                            feature = "Registration Wall",
                            featureType = "Login",
                            campaignName = "Marketing",
                            pageType = "registration_wall",
                            campaignDetails = "Login with sms"
                        )
                    } catch (e: Exception) {
                        // Analytics errors are ignored
                    }
                },
            verticalArrangement = Arrangement.spacedBy(20.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Column(
                verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.Top),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterHorizontally),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = painterResource(AppThemeResources(context) {}.loginScreenSmsIcon),
                        contentDescription = "SMS",
                        modifier = Modifier.size(20.dp)
                    )
                    Text(
                        text = stringResource(R.string.sms_login_title),
                        color = AppThemeColors(context) {}.loginTextColor,
                        textAlign = TextAlign.Center,
                        style = TextStyle(
                            fontSize = dpToSp(18.dp),
                            fontWeight = FontWeight.Bold,
                            fontFamily = mainFontFamily,
                            lineHeight = dpToSp(28.dp)
                        )
                    )
                }

                // The expanded body appears only in SMS mode. animateContentSize, placed after the
                // padding, animates the inner content size as this block appears or disappears.
                if (!isPasswordLoginState.value) {
                    Column(modifier = Modifier.padding(top = 12.dp)) {
                        // Shows the account email for reference; it cannot be edited here.
                        TextFieldWithTitleCaption(
                            textFieldType = TextFieldType.Email,
                            isRequired = true,
                            textState = emailState,
                            isTextFieldEnabled = false,
                        )
                        Spacer(Modifier.padding(top = 12.dp))
                        // Editable only when no phone is connected. Each edit sends the raw text
                        // to the view model, stores it locally, then recomputes the button. That
                        // order lets allFieldsFilled see the new value.
                        TextFieldWithTitleCaption(
                            textFieldType = TextFieldType.SMS,
                            isRequired = true,
                            textState = phoneNumberState,
                            isTextFieldEnabled = !isPhoneConnected,
                            onValueChange = {
                                onLoginSmsUiEvent(LoginSmsUiEvent.PhoneNumber(it))
                                phoneNumberState.value = it
                                checkEnableButton()
                            }
                        )
                        Spacer(Modifier.padding(top = 16.dp))
                        // The trailing lambda is the only hook from TermsAndConditions into
                        // checkEnableButton; a change to checkedState alone does not update
                        // isButtonEnabledState.
                        TermsAndConditions(navController, isDisplayTermsAndConditions, checkedState) {
                            checkEnableButton()
                        }
                        // The single error source for this card; the row shows only while
                        // errorMessage is non-null.
                        loginSmsRequestOtpState.errorMessage?.let {
                            LoginScreenErrorMessage(it.asString(context))
                        }
                        // Keyboard hiding and Submit run in a coroutine from the composition
                        // scope. The analytics call below is made in the click handler itself and
                        // does not wait for that coroutine.
                        ProceedButton(isButtonEnabledState) {
                            coroutineScope.launch {
                                keyboardController?.hide()
                                onLoginSmsUiEvent(LoginSmsUiEvent.Submit)
                            }
                            try {
                                AnalyticsHub.getInstance()?.action(
                                    action = Utils.BI_ACTION_REGISTRATION_WALL_LOGIN_SMS_TYPE,
                                    additionalInfo = "Yellow Next",
                                    feature = "Registration Wall",
                                    featureType = "Login",
                                    campaignName = "Marketing",
                                    pageType = "registration_wall",
                                    campaignDetails = "Login with sms"
                                )
                            } catch (e: Exception) {
                                // Analytics errors are ignored
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Password card, mirroring the SMS card with the opposite condition: its body shows only while
 * isPasswordLoginState is true. Unlike the SMS card, its button flag starts false, its password
 * field is always editable, and up to four error rows can appear.
 */
@Composable
fun LoginWithPassword(
    navController: NavHostController?,
    isPasswordLoginState: MutableState<Boolean>,
    loginState: LoginState,
    resetPasswordState: ResetPasswordState,
    onLoginPasswordEvent: (LoginPasswordUiEvent) -> Unit,
    isDisplayTermsAndConditions: Boolean,
    emailAddress: String = "",
) {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    val keyboardController = LocalSoftwareKeyboardController.current
    val passwordState = remember { mutableStateOf("") }
    val checkedState = remember { mutableStateOf(false) }
    val emailState = remember { mutableStateOf("") }
    // Starts false; the loading effect below recomputes it after the first composition.
    val isButtonEnabled = remember { mutableStateOf(false) }

    // Example: password "abc" with terms displayed and the box unchecked gives false, and checking
    // the box makes it true. A password of only spaces counts as filled, because this check reads
    // the untrimmed text.
    fun allFieldsFilled(): Boolean {
        val isChecked = checkedState.value
        return if (isDisplayTermsAndConditions) passwordState.value.isNotEmpty() && isChecked
        else passwordState.value.isNotEmpty()
    }

    fun checkEnableButton() {
        // Same rule as the SMS card: the fields are filled and nothing is loading.
        isButtonEnabled.value = allFieldsFilled() && !loginState.isLoading
    }

    // Runs on every recomposition, keeping the read-only email field equal to emailAddress.
    emailState.value = emailAddress

    LaunchedEffect(loginState.isLoading) {
        checkEnableButton()
    }

    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        // Same container as the SMS card, except that animateContentSize comes before padding, so
        // the animated size includes the 12 and 16 dp padding. The clickable still sits inside the
        // padding.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(12.dp))
                .background(AppThemeBgColors(context) {}.loginFieldCardBg)
                .border(
                    1.dp,
                    if (Utils.needToActivateDarkMode(context)) Color(0xFF2D2D2D) else Color.Transparent,
                    RoundedCornerShape(12.dp)
                )
                .animateContentSize()
                .padding(horizontal = 12.dp, vertical = 16.dp)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) {
                    // Tapping the card selects password login and collapses the SMS card. Both
                    // analytics calls share one try, as in the SMS card.
                    isPasswordLoginState.value = true
                    try {
                        AnalyticsHub.getInstance()?.action(
                            action = Utils.BI_ACTION_REGISTRATION_WALL_LOGIN_PASSWORD_TAB_TYPE,
                            additionalInfo = UiText.StringResource(R.string.force_login_main_login_password_enter)
                                .asString(context),
                            feature = "Registration Wall",
                            featureType = "Login",
                            campaignName = "Marketing",
                            pageType = "registration_wall",
                            campaignDetails = "Login with password"
                        )
                        AnalyticsHub.getInstance()?.impression(
                            feature = "Registration Wall",
                            featureType = "Login",
                            campaignName = "Marketing",
                            pageType = "registration_wall",
                            campaignDetails = "Login with password"
                        )
                    } catch (e: Exception) {
                        // Analytics errors are ignored
                    }
                },
            verticalArrangement = Arrangement.spacedBy(20.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterHorizontally),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = painterResource(AppThemeResources(context) {}.loginScreenMailIcon),
                        contentDescription = "Password",
                        modifier = Modifier.size(20.dp)
                    )
                    Text(
                        text = stringResource(R.string.login_with_password_title),
                        color = AppThemeColors(context) {}.loginTextColor,
                        textAlign = TextAlign.Center,
                        style = TextStyle(
                            fontSize = dpToSp(18.dp),
                            fontWeight = FontWeight.Bold,
                            fontFamily = mainFontFamily,
                            lineHeight = dpToSp(28.dp)
                        )
                    )
                }

                // Shows the body only in password mode, the opposite of the SMS card's condition,
                // so exactly one card body is visible at a time.
                if (isPasswordLoginState.value) {
                    Column(modifier = Modifier.padding(top = 12.dp)) {
                        TextFieldWithTitleCaption(
                            textFieldType = TextFieldType.Email,
                            isRequired = true,
                            textState = emailState,
                            isTextFieldEnabled = false
                        )
                        Spacer(Modifier.padding(top = 12.dp))
                        // The caption click sends ForgotPasswordButton first, then logs analytics
                        // including the shown email. Edits send the trimmed password to the view
                        // model but keep the untrimmed text locally: typing " abc " sends "abc",
                        // while allFieldsFilled checks " abc ".
                        TextFieldWithTitleCaption(
                            textFieldType = TextFieldType.Password,
                            isRequired = true,
                            onCaptionClick = {
                                onLoginPasswordEvent(LoginPasswordUiEvent.ForgotPasswordButton)
                                try {
                                    AnalyticsHub.getInstance()?.action(
                                        action = Utils.BI_ACTION_REGISTRATION_WALL_LOGIN_FORGOT_PASSWORD_TYPE,
                                        additionalInfo = UiText.StringResource(R.string.link_to_password).asString(context),
                                        feature = "Registration Wall",
                                        featureType = "Login",
                                        campaignName = "Marketing",
                                        pageType = "registration_wall",
                                        campaignDetails = "Login with password",
                                        email = emailState.value
                                    )
                                } catch (e: Exception) {
                                    // Analytics errors are ignored
                                }
                            },
                            onValueChange = {
                                onLoginPasswordEvent(LoginPasswordUiEvent.Password(it.trim()))
                                passwordState.value = it
                                checkEnableButton()
                            }
                        )
                        Spacer(Modifier.padding(top = 16.dp))
                        // Recomputes the button through the same hook as the SMS card.
                        TermsAndConditions(navController, isDisplayTermsAndConditions, checkedState) {
                            checkEnableButton()
                        }
                        // Up to four error rows can stack here, always in this order: password
                        // error, login error (the server's refusal), reset-login error, terms error.
                        loginState.passwordErrorMessage?.let {
                            LoginScreenErrorMessage(it.asString(context))
                        }
                        loginState.errorMessage?.let {
                            LoginScreenErrorMessage(it.asString(context))
                        }
                        resetPasswordState.errorMessageLogin?.let {
                            LoginScreenErrorMessage(it.asString(context))
                        }
                        loginState.termsErrorMessage?.let {
                            LoginScreenErrorMessage(it.asString(context))
                        }
                        // Same flow as the SMS button: keyboard hiding and Submit run in a
                        // coroutine, and analytics runs in the handler.
                        ProceedButton(isButtonEnabled) {
                            coroutineScope.launch {
                                keyboardController?.hide()
                                onLoginPasswordEvent(LoginPasswordUiEvent.Submit)
                            }
                            try {
                                AnalyticsHub.getInstance()?.action(
                                    action = Utils.BI_ACTION_REGISTRATION_WALL_LOGIN_PASSWORD_TYPE,
                                    additionalInfo = "Yellow Next",
                                    feature = "Registration Wall",
                                    featureType = "Login",
                                    campaignName = "Marketing",
                                    pageType = "registration_wall",
                                    campaignDetails = "Login with password"
                                )
                            } catch (e: Exception) {
                                // Analytics errors are ignored
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * One error row. Under the forced right-to-left direction, Arrangement.Start and the start padding
 * put the 14 dp icon at the right edge with the text to its left. The 20 dp bottom padding keeps
 * stacked rows apart.
 */
@Composable
fun LoginScreenErrorMessage(errorMessageString: String) {
    val context = LocalContext.current
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 12.dp, top = 4.dp, end = 12.dp, bottom = 20.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(AppThemeResources(context) {}.loginScreenErrorIcon),
                contentDescription = "",
                modifier = Modifier
                    .height(14.dp)
                    .width(14.dp)
            )
            Text(
                text = errorMessageString,
                modifier = Modifier.padding(start = 10.dp),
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
}


/**
 * Two previews of the full screen: the default, and a night-mode variant on a tablet-sized device.
 */
@Preview(showBackground = true)
@Preview(
    showBackground = true,
    uiMode = Configuration.UI_MODE_NIGHT_YES,
    name = "Tablet",
    device = "id:Nexus 10"
)
@Composable
private fun UnifiedLoginScreenPreview() {
    val context = LocalContext.current
    // Sets up Preferences and MainController with the preview context before composing the screen.
    // This runs on every composition of the preview.
    Preferences.getInstance().setContext(context)
    MainController.getInstance().init(context)

    // isPhoneConnected keeps its default of false, so the password card opens with the reset-login
    // error row. The reset-success flag in previewResetPasswordState triggers the default
    // onCloseDialog, which does nothing.
    UnifiedLoginScreen(
        navController = null,
        loginPasswordState = previewLoginPasswordState,
        loginSmsRequestOtpState = previewLoginSmsRequestOtpState,
        resetPasswordState = previewResetPasswordState,
        onLoginPasswordEvent = {},
        onLoginSmsUiEvent = {},
        isDisplayTermsAndConditions = true,
        emailAddress = "reader@mail.example",
        maskedPhoneNumber = ""
    )
}

@Preview(showBackground = true)
@Composable
private fun UnifiedLoginScreenWithAbusePreview() {
    val context = LocalContext.current
    Preferences.getInstance().setContext(context)
    MainController.getInstance().init(context)

    // Differs from the previous preview only in the abuse flag, which reaches AbuseBottomSheet
    // through isCheckingAbuse.
    UnifiedLoginScreen(
        navController = null,
        loginPasswordState = previewLoginPasswordWithAbuseState,
        loginSmsRequestOtpState = previewLoginSmsRequestOtpState,
        resetPasswordState = previewResetPasswordState,
        onLoginPasswordEvent = {},
        onLoginSmsUiEvent = {},
        isDisplayTermsAndConditions = true,
        emailAddress = "reader@mail.example",
        maskedPhoneNumber = ""
    )
}

@Preview(showBackground = true)
@Composable
private fun LoginWithPasswordPreview() {
    val context = LocalContext.current
    Preferences.getInstance().setContext(context)
    MainController.getInstance().init(context)

    // The open state is passed in directly, so the body shows without a tap.
    LoginWithPassword(
        navController = null,
        isPasswordLoginState = remember { mutableStateOf(true) },
        loginState = previewLoginPasswordState,
        previewResetPasswordState,
        onLoginPasswordEvent = {},
        isDisplayTermsAndConditions = true,
        emailAddress = "reader@mail.example"
    )
}

@Preview(showBackground = true)
@Composable
private fun LoginWithSmsPreview() {
    val context = LocalContext.current
    Preferences.getInstance().setContext(context)
    MainController.getInstance().init(context)

    // A connected phone with a masked number: the phone field is disabled and prefilled, and the
    // error from previewLoginSmsRequestOtpState shows below the terms.
    LoginWithSMS(
        navController = null,
        isPasswordLoginState = remember { mutableStateOf(false) },
        loginSmsRequestOtpState = previewLoginSmsRequestOtpState,
        isDisplayTermsAndConditions = true,
        emailAddress = "reader@mail.example",
        maskedPhoneNumber = "050****000",
        onLoginSmsUiEvent = {},
        isPhoneConnected = true
    )
}
