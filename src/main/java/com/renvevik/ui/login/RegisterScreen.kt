/*
 * Builds the Compose registration form: a right-to-left column of email, first name, last name,
 * password and phone fields, an optional terms section, a general error line and a proceed button,
 * plus a success popup and previews. Each field edit goes out to the caller as a RegisterUiEvent
 * and is also stored in a local MutableState. Only those local states, through checkEnableButton
 * and allFieldsFilled, decide whether the proceed button is enabled. The RegisterState passed in
 * flows the other way: it supplies per-field error flags and messages, the loading flag that
 * disables the button, and the success flag that opens RegistrationSuccessPopup. Mini-registration
 * mode fills the email from the email parameter, hides the terms section unless asked to show it,
 * and stops back from closing the screen.
 */
package com.renvevik.ui.login

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import androidx.navigation.NavHostController
import com.obradex.R
import com.renvevik.controller.MainController
import com.renvevik.controller.Preferences
import com.renvevik.util.UiText
import com.renvevik.util.Utils
import com.renvevik.viewmodel.RegisterState
import com.renvevik.viewmodel.RegisterUiEvent
import kotlinx.coroutines.launch
import unnamed.AppThemeBgColors
import unnamed.AppThemeColors
import unnamed.AppThemeResources
import unnamed.dpToSp
import unnamed.mainFontFamily

/**
 * Preview state that fills the message slots with the general, email, password, phone, name and
 * terms error resources, so the error preview draws the error texts together; the two name slots
 * share the same name validation resource, and all strings are empty and all flags false.
 */
val previewRegisterErrorState = RegisterState(
    "",
    "",
    "",
    "",
    false,
    UiText.StringResource(R.string.general_error),
    false,
    UiText.StringResource(R.string.validation_email_error_message),
    false,
    UiText.StringResource(R.string.validation_password_error_message),
    false,
    UiText.StringResource(R.string.validation_phone_error_message),
    false,
    UiText.StringResource(R.string.validation_name_error_message),
    false,
    UiText.StringResource(R.string.validation_name_error_message),
    UiText.StringResource(R.string.validation_terms_error_message),
    false,
    "",
    false,
    false,
)

/**
 * Baseline preview state with empty strings, false flags and null in every message slot, so no
 * error text is drawn.
 */
val previewRegisterState = RegisterState(
    "",
    "",
    "",
    "",
    false,
    null,
    false,
    null,
    false,
    null,
    false,
    null,
    false,
    null,
    false,
    null,
    null,
    false,
    "",
    false,
    false,
)

/**
 * Preview state with sample email, name, phone and code values and one later flag set to true; all
 * other flags are false and all message slots null.
 */
val previewRegisterStateSuccess = RegisterState(
    "preview.user@mail.example",
    "גל",
    "גדות",
    "0500000000",
    false,
    null,
    false,
    null,
    false,
    null,
    false,
    null,
    false,
    null,
    false,
    null,
    null,
    true,
    "123456",
    false,
    false,
)


/**
 * Screen entry point: the caller owns RegisterState and receives every edit and the submit through
 * onRegisterUiEvent, while this composable keeps its own copies of the field text to drive button
 * enablement; closeLoginActivity is used by the header close button, the back handler and the
 * success popup.
 */
@Composable
fun RegisterScreen(
    controller: NavHostController?,
    registerState: RegisterState,
    isMiniRegStatus: Boolean,
    isDisplayTermsAndConditions: Boolean,
    email: String = "",
    onRegisterUiEvent: (event: RegisterUiEvent) -> Unit,
    closeLoginActivity: () -> Unit = {},
) {

    // Needed to resolve UiText messages into strings and to build the theme colour and resource
    // helpers.
    val context = LocalContext.current
    // Scope for the proceed click; because it comes from rememberCoroutineScope, work launched in
    // it is cancelled when this screen leaves the composition.
    val coroutineScope = rememberCoroutineScope()

    // Local copies of the field text, kept across recompositions; button enablement reads only
    // these, never the strings held in RegisterState.
    val emailState = remember { mutableStateOf("") }

    val firstNameState = remember { mutableStateOf("") }

    val lastNameState = remember { mutableStateOf("") }

    val passwordState = remember { mutableStateOf("") }

    val phoneNumberState = remember { mutableStateOf("") }

    // Shared with TermsAndConditions, which changes it; that section's callback then reruns
    // checkEnableButton so the button follows the checkbox.
    val isTermsChecked = remember {
        mutableStateOf(false)
    }

    // Written only by checkEnableButton and read by ProceedButton; it starts false, so the button
    // stays disabled until the checks pass.
    val isRegisterEnabled = remember {
        mutableStateOf(false)
    }

    // Resolved on every composition but drawn only in the post-purchase, connect-product and
    // mini-registration layouts below.
    val title = stringResource(R.string.register_enter_title)

    // Set to true by the success effect below and handed to the popup, which draws only while it
    // is true; nothing in this composable sets it back to false.
    val showRegistrationSuccessDialogState = remember {
        mutableStateOf(false)
    }

    val isEmailError = remember {
        mutableStateOf(false)
    }
    // Every recomposition copies the view model's flag into the remembered state handed to the
    // field, so the field's error styling follows the latest RegisterState; the four flags below
    // repeat this pattern.
    isEmailError.value = registerState.isEmailError

    val isPasswordError = remember {
        mutableStateOf(false)
    }
    isPasswordError.value = registerState.isPasswordError

    val isPhoneNumberError = remember {
        mutableStateOf(false)
    }
    isPhoneNumberError.value = registerState.isPhoneNumberError

    val isFirstNameError = remember {
        mutableStateOf(false)
    }
    isFirstNameError.value = registerState.isFirstNameError

    val isLastNameError = remember {
        mutableStateOf(false)
    }
    isLastNameError.value = registerState.isLastNameError

    // This runs on every recomposition, not once, so in mini-registration the email field is
    // overwritten with the caller's email and the EmailAddress event is sent again each time the
    // screen recomposes.
    if (isMiniRegStatus) {
        emailState.value = email
        onRegisterUiEvent(RegisterUiEvent.EmailAddress(email))
    }


    // Keyed on the loading flag, so enablement is recomputed when a request starts and when it
    // ends. For example, with all fields filled, isLoading true gives false; when isLoading
    // returns to false the button becomes enabled again without another keystroke.
    LaunchedEffect(key1 = registerState.isLoading) {
        checkEnableButton(
            isRegisterEnabled,
            registerState,
            isMiniRegStatus,
            isDisplayTermsAndConditions,
            emailState,
            firstNameState,
            lastNameState,
            passwordState,
            phoneNumberState,
            isTermsChecked
        )

    }

    // Reruns whenever isRegisterSuccess changes; only a change to true opens the popup, and a
    // change back to false leaves the popup state as it is.
    LaunchedEffect(key1 = registerState.isRegisterSuccess, block = {
        if (registerState.isRegisterSuccess) showRegistrationSuccessDialogState.value = true
    })

    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .background(Color.Transparent)

    ) {

        // Forces right-to-left layout for the whole form, so Start alignment and start padding
        // land on the right edge.
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {


            // Popup title built from the names held by the view model, which the name fields send
            // trimmed; with both names empty it is a single space.
            val successMessage = registerState.firstName + " " + registerState.lastName
            // buyBeforeLoginLock alone selects which success text the popup body shows.
            val successRegistrationMessage =
                if (registerState.buyBeforeLoginLock) stringResource(R.string.successful_registration_message_product)
                else stringResource(R.string.successful_registration_message)

            // Composed ahead of the form but drawn only while the shared flag is true; its
            // callback, which the popup also runs on a dismiss request, closes the login activity.
            RegistrationSuccessPopup(
                shouldShowDialog = showRegistrationSuccessDialogState,
                titleText = successMessage,
                successRegistrationMessage,
                { closeLoginActivity() }
            )


            // Always enabled, so back never reaches the default handling while this screen is
            // composed. In mini-registration the press is swallowed and the screen stays;
            // otherwise the login activity is closed.
            BackHandler(enabled = true) {
                if (!isMiniRegStatus) {
                    closeLoginActivity()
                }
            }

            // Short header for post-purchase or connect-product registration and the full header
            // otherwise; mini-registration on its own does not switch it.
            val pageHeaderText =
                if (registerState.isRegAfterPurchase || registerState.connectProduct) R.string.register_header_min_reg
                else R.string.register_header_full


            PageHeader(
                headerText = stringResource(pageHeaderText),
                onCloseButton = { closeLoginActivity() }
            )

            Spacer(modifier = Modifier.padding(top = 20.dp))

            // The title line uses the same two cases as the header and adds mini-registration.
            if (registerState.isRegAfterPurchase || registerState.connectProduct || isMiniRegStatus) {
                Text(
                    text = title,
                    modifier = Modifier
                        .padding(horizontal = 36.dp)
                        .align(Alignment.CenterHorizontally),
                    color = AppThemeColors(context) {}.loginTextColor,
                    textAlign = TextAlign.Center,
                    style = TextStyle(
                        fontFamily = mainFontFamily,
                        fontSize = dpToSp(16.dp),
                        lineHeight = dpToSp(24.dp),
                        fontWeight = FontWeight.Bold,
                    ),
                )
            }


            Column(
                modifier = Modifier
                    .padding(horizontal = 26.dp, vertical = 16.dp)
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.Top),
                horizontalAlignment = Alignment.Start,
            ) {

                // Card that holds all the fields; its one-pixel-density border gets a fixed dark
                // grey only when Utils.needToActivateDarkMode is true and is transparent
                // otherwise.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(shape = RoundedCornerShape(12.dp))
                        .background(AppThemeBgColors(context) {}.loginFieldCardBg)
                        .border(
                            1.dp,
                            if (Utils.needToActivateDarkMode(context)) Color(0xFF2D2D2D) else Color.Transparent,
                            RoundedCornerShape(12.dp)
                        )
                        .padding(horizontal = 12.dp, vertical = 16.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {

                    // The mini-registration branch passes emailState as textState and gives no
                    // onValueChange, so edits here send no event and rerun no button check. The
                    // other branch passes no textState, reports edits through onValueChange and
                    // hides its caption while an email error message exists.
                    if (isMiniRegStatus)
                        TextFieldWithTitleCaption(
                            textFieldType = TextFieldType.Email,
                            isCaptionShown = true,
                            textState = emailState,
                            isTextFieldError = isEmailError,
                            isLtr = true,
                        )
                    else
                        TextFieldWithTitleCaption(
                            textFieldType = TextFieldType.Email,
                            isCaptionShown = registerState.emailErrorMessage == null,
                            isTextFieldError = isEmailError,
                            isLtr = true,
                            onValueChange = {
                                onRegisterUiEvent(RegisterUiEvent.EmailAddress(it))
                                emailState.value = it
                                checkEnableButton(
                                    isRegisterEnabled,
                                    registerState,
                                    isMiniRegStatus,
                                    isDisplayTermsAndConditions,
                                    emailState,
                                    firstNameState,
                                    lastNameState,
                                    passwordState,
                                    phoneNumberState,
                                    isTermsChecked
                                )
                            }
                        )

                    // Message drawn under the field only while the view model holds one; it is
                    // resolved against the context and right-aligned under the RTL layout.
                    if (registerState.emailErrorMessage != null)
                        Text(
                            text = registerState.emailErrorMessage.asString(context),
                            modifier = Modifier
                                .wrapContentHeight()
                                .fillMaxWidth()
                                .padding(start = 12.dp, top = 4.dp, end = 12.dp, bottom = 12.dp),
                            style = TextStyle(
                                fontFamily = mainFontFamily,
                                fontSize = dpToSp(12.dp),
                                lineHeight = dpToSp(20.dp),
                                fontWeight = FontWeight.Normal,
                                color = AppThemeColors(context) {}.loginErrorColor,
                                textAlign = TextAlign.Right,
                            )
                        )

                    // The event carries trimmed text while the local state keeps the raw text, and
                    // only the local state feeds the button check. So typing two spaces counts as
                    // filled and can enable the button while the view model receives an empty
                    // first name. The local state has to be set before checkEnableButton, which
                    // reads it.
                    TextFieldWithTitleCaption(
                        modifier = Modifier.padding(top = 8.dp),
                        textFieldType = TextFieldType.FirstName,
                        isCaptionShown = false,
                        isTextFieldError = isFirstNameError,
                        onValueChange = {
                            onRegisterUiEvent(RegisterUiEvent.FirstName(it.trim()))
                            firstNameState.value = it
                            checkEnableButton(
                                isRegisterEnabled,
                                registerState,
                                isMiniRegStatus,
                                isDisplayTermsAndConditions,
                                emailState,
                                firstNameState,
                                lastNameState,
                                passwordState,
                                phoneNumberState,
                                isTermsChecked
                            )
                        }
                    )

                    // Shown only while the view model reports a first name error; this entry has a
                    // smaller bottom padding than the other error lines.
                    if (registerState.firstNameErrorMessage != null)
                        Text(
                            text = registerState.firstNameErrorMessage.asString(context),
                            modifier = Modifier
                                .wrapContentHeight()
                                .fillMaxWidth()
                                .padding(start = 12.dp, top = 4.dp, end = 12.dp, bottom = 8.dp),
                            style = TextStyle(
                                fontFamily = mainFontFamily,
                                fontSize = dpToSp(12.dp),
                                lineHeight = dpToSp(20.dp),
                                fontWeight = FontWeight.Normal,
                                color = AppThemeColors(context) {}.loginErrorColor,
                                textAlign = TextAlign.Right,
                            )
                        )

                    // Same split as the first name: a trimmed value goes to the view model and the
                    // raw value to the local state that gates the button.
                    TextFieldWithTitleCaption(
                        modifier = Modifier.padding(top = 8.dp),
                        textFieldType = TextFieldType.LastName,
                        isCaptionShown = false,
                        isTextFieldError = isLastNameError,
                        onValueChange = {
                            onRegisterUiEvent(RegisterUiEvent.LastName(it.trim()))
                            lastNameState.value = it
                            checkEnableButton(
                                isRegisterEnabled,
                                registerState,
                                isMiniRegStatus,
                                isDisplayTermsAndConditions,
                                emailState,
                                firstNameState,
                                lastNameState,
                                passwordState,
                                phoneNumberState,
                                isTermsChecked
                            )
                        }
                    )
                    // Last name error text, drawn only while a message exists.
                    if (registerState.lastNameErrorMessage != null)
                        Text(
                            text = registerState.lastNameErrorMessage.asString(context),
                            modifier = Modifier
                                .wrapContentHeight()
                                .fillMaxWidth()
                                .padding(start = 12.dp, top = 4.dp, end = 12.dp, bottom = 12.dp),
                            style = TextStyle(
                                fontFamily = mainFontFamily,
                                fontSize = dpToSp(12.dp),
                                lineHeight = dpToSp(20.dp),
                                fontWeight = FontWeight.Normal,
                                color = AppThemeColors(context) {}.loginErrorColor,
                                textAlign = TextAlign.Right,
                            )
                        )

                    // Sent exactly as typed, with no trimming, so the view model and the local
                    // state hold the same password string.
                    TextFieldWithTitleCaption(
                        modifier = Modifier.padding(top = 8.dp),
                        textFieldType = TextFieldType.Password,
                        isCaptionShown = false,
                        isTextFieldError = isPasswordError,
                        isShowEye = true,
                        isLtr = true,
                        onValueChange = {
                            onRegisterUiEvent(RegisterUiEvent.Password(it))
                            passwordState.value = it
                            checkEnableButton(
                                isRegisterEnabled,
                                registerState,
                                isMiniRegStatus,
                                isDisplayTermsAndConditions,
                                emailState,
                                firstNameState,
                                lastNameState,
                                passwordState,
                                phoneNumberState,
                                isTermsChecked
                            )
                        },
                    )
                    // Password error text, drawn only while a message exists.
                    if (registerState.passwordErrorMessage != null)
                        Text(
                            text = registerState.passwordErrorMessage.asString(context),
                            modifier = Modifier
                                .wrapContentHeight()
                                .fillMaxWidth()
                                .padding(start = 12.dp, top = 4.dp, end = 12.dp, bottom = 12.dp),
                            style = TextStyle(
                                fontFamily = mainFontFamily,
                                fontSize = dpToSp(12.dp),
                                lineHeight = dpToSp(20.dp),
                                fontWeight = FontWeight.Normal,
                                color = AppThemeColors(context) {}.loginErrorColor,
                                textAlign = TextAlign.Right,
                            )
                        )

                    // Phone number is also sent untrimmed; any non-empty text counts as filled for
                    // the button, since allFieldsFilled checks emptiness only.
                    TextFieldWithTitleCaption(
                        modifier = Modifier.padding(top = 8.dp),
                        textFieldType = TextFieldType.Telephone,
                        isCaptionShown = false,
                        isTextFieldError = isPhoneNumberError,
                        onValueChange = {
                            onRegisterUiEvent(RegisterUiEvent.PhoneNumber(it))
                            phoneNumberState.value = it
                            checkEnableButton(
                                isRegisterEnabled,
                                registerState,
                                isMiniRegStatus,
                                isDisplayTermsAndConditions,
                                emailState,
                                firstNameState,
                                lastNameState,
                                passwordState,
                                phoneNumberState,
                                isTermsChecked
                            )
                        },
                    )
                    // Phone error text, drawn only while a message exists.
                    if (registerState.phoneNumberErrorMessage != null)
                        Text(
                            text = registerState.phoneNumberErrorMessage.asString(context),
                            modifier = Modifier
                                .wrapContentHeight()
                                .fillMaxWidth()
                                .padding(start = 12.dp, top = 4.dp, end = 12.dp, bottom = 12.dp),
                            style = TextStyle(
                                fontFamily = mainFontFamily,
                                fontSize = dpToSp(12.dp),
                                lineHeight = dpToSp(20.dp),
                                fontWeight = FontWeight.Normal,
                                color = AppThemeColors(context) {}.loginErrorColor,
                                textAlign = TextAlign.Right,
                            )
                        )
                }

                // The terms section is hidden only in mini-registration without terms, the same
                // case in which allFieldsFilled waives the checkbox, so a hidden checkbox never
                // blocks the button. Mini true and display false hides it and waives it; mini true
                // and display true shows it and requires it.
                if (!isMiniRegStatus || isDisplayTermsAndConditions) {
                    TermsAndConditions(controller, isDisplayTermsAndConditions, isTermsChecked) {
                        checkEnableButton(
                            isRegisterEnabled,
                            registerState,
                            isMiniRegStatus,
                            isDisplayTermsAndConditions,
                            emailState,
                            firstNameState,
                            lastNameState,
                            passwordState,
                            phoneNumberState,
                            isTermsChecked
                        )
                    }
                }
                // General error from the view model, drawn between the terms and the button while
                // it is non-null.
                if (registerState.errorMessage != null)
                    RegisterScreenErrorMessage(registerState.errorMessage.asString(context))

                // Enabled only through isRegisterEnabled; a click launches submitRegisterEvent in
                // the composition's scope and hands it the caller's event callback.
                ProceedButton(isRegisterEnabled) {
                    coroutineScope.launch {
                        submitRegisterEvent(onRegisterUiEvent)
                    }
                }
            }

        }
    }
}

/**
 * Only emptiness is checked, with no trimming, so whitespace counts as content. All five fields
 * must be non-empty, and the terms must be checked unless this is mini-registration with terms not
 * displayed. For example, filled fields, terms unchecked, mini true and display false gives true;
 * the same with mini false gives false.
 */
private fun allFieldsFilled(
    isMiniRegStatus: Boolean,
    isDisplayTermsAndConditions: Boolean,
    emailState: MutableState<String>,
    firstNameState: MutableState<String>,
    lastNameState: MutableState<String>,
    passwordState: MutableState<String>,
    phoneNumberState: MutableState<String>,
    isTermsChecked: MutableState<Boolean>
) = emailState.value.isNotEmpty() && firstNameState.value.isNotEmpty() && lastNameState.value.isNotEmpty() && passwordState.value.isNotEmpty() && phoneNumberState.value.isNotEmpty() && (isTermsChecked.value || (isMiniRegStatus && !isDisplayTermsAndConditions))

/**
 * The button is enabled only when allFieldsFilled passes and no request is loading. It reads
 * isLoading from the RegisterState handed to it, which the calling lambdas capture from the
 * composition that created them.
 */
private fun checkEnableButton(
    isRegisterEnabled: MutableState<Boolean>,
    registerState: RegisterState,
    isMiniRegStatus: Boolean,
    isDisplayTermsAndConditions: Boolean,
    emailState: MutableState<String>,
    firstNameState: MutableState<String>,
    lastNameState: MutableState<String>,
    passwordState: MutableState<String>,
    phoneNumberState: MutableState<String>,
    isTermsChecked: MutableState<Boolean>
) {
    isRegisterEnabled.value = allFieldsFilled(
        isMiniRegStatus,
        isDisplayTermsAndConditions,
        emailState,
        firstNameState,
        lastNameState,
        passwordState,
        phoneNumberState,
        isTermsChecked
    ) && !registerState.isLoading
}


/**
 * Error row with a 14 by 14 icon from the theme resources followed by bold error-coloured text;
 * the RTL provider puts the icon on the right, and the icon has an empty content description.
 */
@Composable
fun RegisterScreenErrorMessage(errorMessageString: String) {
    val context = LocalContext.current
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        Row(
            modifier = Modifier.padding(start = 12.dp, top = 4.dp, end = 12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painter = painterResource(id = AppThemeResources(context) {}.loginScreenErrorIcon),
                contentDescription = "",
                modifier = Modifier
                    .height(14.dp)
                    .width(14.dp)
            )
            Text(
                errorMessageString,
                modifier = Modifier.padding(start = 10.dp),
                style = TextStyle(
                    fontFamily = mainFontFamily,
                    fontSize = dpToSp(12.dp),
                    lineHeight = dpToSp(20.dp),
                    fontWeight = FontWeight.Bold,
                    color = AppThemeColors(context) {}.loginErrorColor,
                ),
            )
        }
    }
}

/**
 * Shows the success popup while shouldShowDialog is true. The same MutableState and okClick are
 * handed to the content, and a dismiss request also runs okClick.
 */
@Composable
fun RegistrationSuccessPopup(
    shouldShowDialog: MutableState<Boolean>,
    titleText: String,
    bodyText: String,
    okClick: () -> Unit,
) {
    val context = LocalContext.current
    // Handed to the content so that work it launches is tied to this composable's lifetime.
    val coroutineScope = rememberCoroutineScope()

    //Popup
    if (shouldShowDialog.value)
        // Anchored at the top centre; excludeFromSystemGesture is set in PopupProperties, and
        // onDismissRequest routes through okClick rather than only hiding the popup.
        Popup(
            alignment = Alignment.TopCenter,
            onDismissRequest = { okClick() },
            properties = PopupProperties(excludeFromSystemGesture = true)
        ) {

            CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
                // RegistrationSuccessPopupContent is called and its result is invoked right away
                // with the trailing parentheses, so the content is composed here inside the RTL
                // provider.
                RegistrationSuccessPopupContent(
                    context,
                    titleText,
                    bodyText,
                    coroutineScope,
                    shouldShowDialog,
                    okClick,
                )()
            }
        }
}


/**
 * Preview of the empty form. Preferences and MainController get the context before RegisterScreen
 * is composed, so these singletons are set up before any composable below runs.
 */
@Preview(showBackground = true)
@Composable
private fun PreviewRegisterScreen() {

    val context = LocalContext.current

    Preferences.getInstance().setContext(context)
    MainController.getInstance().init(context)

    // The email argument has no effect here: it is read only in mini-registration, and
    // isMiniRegStatus is false.
    RegisterScreen(
        null,
        previewRegisterState,
        isMiniRegStatus = false,
        isDisplayTermsAndConditions = true,
        "preview.user@mail.example",
        onRegisterUiEvent = {},
    )
}

/**
 * Preview with every error message shown, using the same singleton setup and flags as the
 * empty-form preview.
 */
@Preview(showBackground = true)
@Composable
private fun PreviewRegisterErrorScreen() {

    val context = LocalContext.current

    Preferences.getInstance().setContext(context)
    MainController.getInstance().init(context)

    RegisterScreen(
        null,
        previewRegisterErrorState,
        isMiniRegStatus = false,
        isDisplayTermsAndConditions = true,
        "preview.user@mail.example",
        onRegisterUiEvent = {},
    )
}

/**
 * Preview of the success popup alone over a background that is dark grey or light grey, depending
 * on Utils.needToActivateDarkMode.
 */
@Preview(showBackground = true)
@Composable
private fun RegistrationSuccessPopupPreview() {

    val context = LocalContext.current

    Preferences.getInstance().setContext(context)
    MainController.getInstance().init(context)

    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(if (Utils.needToActivateDarkMode(context)) Color.DarkGray else Color.LightGray),
            contentAlignment = Alignment.BottomCenter
        ) {
            // Starts true, so the popup is visible at once; the OK callback does nothing, so it
            // stays open.
            val shouldShowDialog = remember {
                mutableStateOf(true)
            }
            RegistrationSuccessPopup(
                shouldShowDialog = shouldShowDialog,
                titleText = "גל גדות",
                bodyText = stringResource(id = R.string.successful_registration_message),
                {},
            )
        }
    }
}
