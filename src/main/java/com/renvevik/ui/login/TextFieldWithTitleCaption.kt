package com.renvevik.ui.login

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.ContentType
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp
import com.obradex.R
import kotlin.jvm.internal.Ref
import unnamed.AppThemeColors
import unnamed.mainFontFamily

/**
 * A login form field of the given type: its label (with a mark when required), the caption or
 * error line under it and, for passwords, the eye toggle and the forgot-password link when
 * onCaptionClick is given. Text, error flag and error text live in the caller's states; a screen
 * that shows its own error line under the field hides the caption (isCaptionShown).
 */
@Composable
fun TextFieldWithTitleCaption(
    modifier: Modifier = Modifier,
    textFieldType: TextFieldType,
    isTextFieldEnabled: Boolean = true,
    isCaptionShown: Boolean = true,
    textState: MutableState<String> = remember { mutableStateOf("") },
    isTextFieldError: MutableState<Boolean> = remember { mutableStateOf(false) },
    errorText: MutableState<String> = remember { mutableStateOf("") },
    isRequired: Boolean = false,
    isLtr: Boolean = false,
    isShowEye: Boolean = false,
    onCaptionClick: (() -> Unit)? = null,
    onValueChange: (String) -> Unit = {},
) {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    val passwordVisibleState = remember { mutableStateOf(false) }
    val labelTextStyleFocused = TextStyle(
        color = AppThemeColors(context) {}.loginTipColor,
        fontSize = 12.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = mainFontFamily
    )
    val labelTextStyleNotFocused = labelTextStyleFocused.copy(fontSize = 16.sp)
    val labelTextStyleState = remember { mutableStateOf(labelTextStyleNotFocused) }

    val label = stringResource(
        when (textFieldType) {
            TextFieldType.Email -> if (isRequired) R.string.email_label_required else R.string.email_label
            TextFieldType.FirstName -> R.string.first_name_label
            TextFieldType.LastName -> R.string.last_name_label
            TextFieldType.Password -> R.string.password_label
            TextFieldType.SMS, TextFieldType.Telephone -> R.string.phone_label
            TextFieldType.VerificationCode -> R.string.verification_code_label
        }
    )
    val errorColor = AppThemeColors(context) {}.loginErrorColor
    val labelText: AnnotatedString = buildAnnotatedString {
        append(label)
        if (isRequired && textFieldType != TextFieldType.Email) withStyle(SpanStyle(color = errorColor)) { append(" *") }
    }
    val keyboardType = when (textFieldType) {
        TextFieldType.Email -> KeyboardType.Email
        TextFieldType.Password -> KeyboardType.Password
        TextFieldType.SMS, TextFieldType.Telephone -> KeyboardType.Phone
        TextFieldType.VerificationCode -> KeyboardType.NumberPassword
        TextFieldType.FirstName, TextFieldType.LastName -> KeyboardType.Text
    }
    val contentType = when (textFieldType) {
        TextFieldType.Email -> ContentType.EmailAddress
        TextFieldType.Password -> ContentType.Password
        TextFieldType.SMS, TextFieldType.Telephone -> ContentType.PhoneNumber
        TextFieldType.VerificationCode -> ContentType.SmsOtpCode
        TextFieldType.FirstName -> ContentType.PersonFirstName
        TextFieldType.LastName -> ContentType.PersonLastName
    }
    val visualTransformation =
        if (textFieldType == TextFieldType.Password && !isPasswordVisible(passwordVisibleState)) PasswordVisualTransformation()
        else VisualTransformation.None

    TextFieldWithTitleCaptionContent(
        modifier = modifier,
        textFieldType = textFieldType,
        labelTextStyleFocused = labelTextStyleFocused,
        labelTextStyleNotFocused = labelTextStyleNotFocused,
        isErrorState = isTextFieldError,
        context = context,
        textFieldDirection = if (isLtr) TextDirection.Ltr else TextDirection.Content,
        visualTransformation = visualTransformation,
        keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
        enabledField = isTextFieldEnabled,
        colors = TextFieldDefaults.outlinedTextFieldColors(),
        labelTextStyleState = labelTextStyleState,
        semanticsContentType = contentType,
        textState = textState,
        coroutineScope = coroutineScope,
        onValueChange = onValueChange,
        textFieldLabelAnnotatedString = labelText,
        showPasswordIcon = isShowEye,
        passwordVisibleState = passwordVisibleState,
        errorTextState = errorText,
        textFieldCaption = if (textFieldType == TextFieldType.Email && isCaptionShown) stringResource(R.string.email_caption) else null,
        showForgotPasswordButton = onCaptionClick != null,
        onForgotPasswordClick = { onCaptionClick?.invoke() }
    )()
}

@Composable
fun TextFieldLabel(label: AnnotatedString, labelTextStyleState: MutableState<TextStyle>) {
    TextFieldWithTitleCaptionLabelA(Ref.ObjectRef<AnnotatedString>().apply { element = label }, labelTextStyleState)()
}

@Composable
fun TextFieldTrailingIcon(
    textFieldType: TextFieldType,
    showPasswordIcon: Boolean,
    isErrorState: MutableState<Boolean>,
    context: android.content.Context,
    passwordVisibleState: MutableState<Boolean>
) {
    TextFieldWithTitleCaptionPasswordIcon(textFieldType, showPasswordIcon, isErrorState, context, passwordVisibleState)()
}

fun labelTextStyle(labelTextStyleState: MutableState<TextStyle>): TextStyle = labelTextStyleState.value

fun isPasswordVisible(passwordVisibleState: MutableState<Boolean>): Boolean = passwordVisibleState.value

fun setPasswordVisible(passwordVisibleState: MutableState<Boolean>, visible: Boolean) {
    passwordVisibleState.value = visible
}

fun <T> setTextState(textState: MutableState<T>, value: T) {
    textState.value = value
}

/**
 * The caller is told first, then the field's own state is set.
 */
suspend fun emailValueChangeCoroutine(onValueChange: (String) -> Unit, input: String, textState: MutableState<String>) {
    onValueChange(input)
    setTextState(textState, input)
}

suspend fun textValueChangeCoroutine(onValueChange: (String) -> Unit, input: String, textState: MutableState<String>) {
    onValueChange(input)
    setTextState(textState, input)
}
