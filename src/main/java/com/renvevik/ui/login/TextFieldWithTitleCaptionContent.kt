/*
 * Draws one login form field from the state and callbacks passed to the constructor: an outlined
 * text field, then a row with an error or caption line and an optional forgot-password link. The
 * field type picks the variant: email fields get no trailing icon and send edits to
 * emailValueChangeCoroutine, while other types add TextFieldTrailingIcon and use
 * textValueChangeCoroutine. The MutableState objects are shared with the caller. Focus changes
 * write the label style and clear the error flag, and that flag decides what the caption row
 * shows. Because the composable reads these states, changing them from either side redraws the
 * field.
 */
package com.renvevik.ui.login

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.ContentType
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentType
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.obradex.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.AppThemeColors
import unnamed.dpToSp
import unnamed.mainFontFamily

/**
 * Content of a login form field: an outlined text field followed by a row
 * holding the error or caption text and, for passwords, the forgot-password link.
 */
class TextFieldWithTitleCaptionContent(
    private val modifier: Modifier,
    private val textFieldType: TextFieldType,
    private val labelTextStyleFocused: TextStyle,
    private val labelTextStyleNotFocused : TextStyle,
    private val isErrorState: MutableState<Boolean>,
    private val context: Context,
    private var textFieldDirection: TextDirection,
    private var visualTransformation: VisualTransformation,
    private var keyboardOptions: KeyboardOptions,
    private val enabledField: Boolean,
    private val colors: TextFieldColors,
    private val labelTextStyleState: MutableState<TextStyle>,
    private var semanticsContentType: ContentType,
    private val textState: MutableState<String>,
    private val coroutineScope: CoroutineScope,
    private val onValueChange: (String) -> Unit,
    private var textFieldLabelAnnotatedString: AnnotatedString,
    private val showPasswordIcon: Boolean,
    private val passwordVisibleState: MutableState<Boolean>,
    private val errorTextState: MutableState<String>,
    private var textFieldCaption: String?,
    private val showForgotPasswordButton: Boolean,
    private val onForgotPasswordClick: () -> Unit
) {
    /**
     * Being an operator invoke, an instance is called like a composable function, as content(). It
     * reads isErrorState, errorTextState, textState and labelTextStyleState, so a write to any of
     * them recomposes this call.
     */
    @Composable
    operator fun invoke() {
        // The caller's modifier comes first and wrapContentSize is added after it, so the field
        // and caption row size to their content inside whatever bounds the caller sets.
        Column( // Text field with title and caption
            modifier = modifier.wrapContentSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Text field with title
            if (textFieldType == TextFieldType.Email) {
                // The email variant has no trailingIcon slot, so an email field never shows the
                // icon that TextFieldTrailingIcon draws, whatever showPasswordIcon is set to.
                // TextAlign.Right is a fixed side, so the input text stays right-aligned even when
                // textFieldDirection is left-to-right.
                OutlinedTextField(
                    modifier = Modifier
                        .wrapContentHeight()
                        .fillMaxWidth()
                        .onFocusChanged { focusState ->
                            labelTextStyleState.value =
                                if (!focusState.hasFocus) labelTextStyleNotFocused else labelTextStyleFocused
                            // Gaining focus clears the error flag. This drops isError on the field
                            // and swaps the error text below for the caption (see the check on
                            // isErrorState in the caption row), so the user sees the error only
                            // until they return to the field.
                            if (focusState.hasFocus) isErrorState.value = false
                        }
                        .padding(horizontal = 12.dp, vertical = 0.dp)
                        .semantics(mergeDescendants = false) {
                            // The autofill content type from the constructor is attached to this
                            // field's own semantics node, with mergeDescendants off.
                            contentType = semanticsContentType
                        },
                    value = textState.value,
                    onValueChange = { input: String ->
                        coroutineScope.launch {
                            // The field keeps no local copy of its text and shows textState.value.
                            // The raw input, the caller's onValueChange and textState are
                            // therefore handed to a coroutine on the caller's scope rather than
                            // written here.
                            emailValueChangeCoroutine(
                                onValueChange,
                                input,
                                textState
                            )
                        }
                    },
                    enabled = enabledField,
                    textStyle = TextStyle(
                        color = AppThemeColors(context) {}.loginTextColor,
                        fontSize = 16.sp, // larger input text
                        fontWeight = FontWeight.Normal,
                        fontFamily = mainFontFamily,
                        textAlign = TextAlign.Right,
                        textDirection = textFieldDirection,
                        lineHeight = 24.sp
                    ),
                    label = {
                        TextFieldLabel(textFieldLabelAnnotatedString, labelTextStyleState)
                    },
                    isError = isErrorState.value,
                    visualTransformation = visualTransformation,
                    keyboardOptions = keyboardOptions,
                    singleLine = true,
                    colors = colors,
                    shape = RoundedCornerShape(3.dp),
                )
            } else {
                // This branch serves every type other than Email, including Password. It is the
                // only one with a trailing icon, and that icon receives isErrorState and
                // passwordVisibleState so it can reflect or change them.
                OutlinedTextField(
                    modifier = Modifier
                        .wrapContentHeight()
                        .fillMaxWidth()
                        .onFocusChanged { focusState ->
                            labelTextStyleState.value =
                                if (!focusState.hasFocus) labelTextStyleNotFocused else labelTextStyleFocused
                            // Same focus rule as the email variant. Focusing the field switches
                            // the label to labelTextStyleFocused and clears any shown error.
                            if (focusState.hasFocus) isErrorState.value = false
                        }
                        .padding(horizontal = 12.dp, vertical = 0.dp)
                        .semantics(mergeDescendants = false) {
                            // The content type is set here the same way as in the email branch, so
                            // both variants expose it identically.
                            contentType = semanticsContentType
                        },
                    value = textState.value,
                    onValueChange = { input: String ->
                        coroutineScope.launch { textValueChangeCoroutine(onValueChange, input, textState) }
                    },
                    enabled = enabledField,
                    textStyle = TextStyle(
                    color = AppThemeColors(context) {}.loginTextColor,
                        fontSize = 16.sp, // larger input text
                        fontWeight = FontWeight.Normal,
                        fontFamily = mainFontFamily,
                        textAlign = TextAlign.Right,
                        textDirection = textFieldDirection,
                        lineHeight = 24.sp
                    ),
                    label = {
                        TextFieldLabel(textFieldLabelAnnotatedString, labelTextStyleState)
                    },
                    trailingIcon = {
                        TextFieldTrailingIcon(
                            textFieldType,
                            showPasswordIcon,
                            isErrorState,
                            context,
                            passwordVisibleState
                        )
                    },
                    isError = isErrorState.value,
                    visualTransformation = visualTransformation,
                    keyboardOptions = keyboardOptions,
                    singleLine = true,
                    colors = colors ,
                    shape = RoundedCornerShape(3.dp),
                )
            }
            // Text field with caption
            Row( // error or caption text, then the forgot-password link
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The error line needs both the flag and some text. For example, isErrorState true
                // with errorTextState "" falls through to the caption branch, so the user sees the
                // caption and not an empty red line. The field outline still shows the error
                // through isError.
                if (isErrorState.value && errorTextState.value.isNotEmpty()) {
                    // The text is in loginErrorColor. It shares its padding and 12/20 sizes with
                    // the caption, so switching between error and caption does not shift the
                    // layout.
                    Text(
                        modifier = Modifier
                            .wrapContentSize()
                            .padding(horizontal = 12.dp, vertical = 4.dp),
                        text = errorTextState.value,
                        style = TextStyle(
                            color = AppThemeColors(context) {}.loginErrorColor,
                            fontSize = 12.dp.dpToSp(), // smaller caption text
                            fontWeight = FontWeight.Normal,
                            fontFamily = mainFontFamily,
                            lineHeight = 20.dp.dpToSp()
                        )

                        )
                } else {
                    // With no error to show and a null caption, nothing goes on the left of the
                    // row. The forgot-password link can still appear.
                    if (textFieldCaption != null) {
                        // textFieldCaption is a mutable class property, so Kotlin cannot
                        // smart-cast it after the null check. The !! is needed, and it relies on
                        // nothing reassigning the property between the check and this read.
                        Text(
                            modifier = Modifier
                                .wrapContentSize()
                                .padding(horizontal = 12.dp, vertical = 4.dp),
                            text = textFieldCaption!!,
                            style = TextStyle(
                                color = AppThemeColors(context) {}.loginTipColor,
                                fontSize = 12.dp.dpToSp(), // smaller caption text
                                fontWeight = FontWeight.Normal,
                                fontFamily = mainFontFamily,
                                lineHeight = 20.dp.dpToSp()
                            )
                        )
                    }
                }
                // The link appears only when the type is Password and showForgotPasswordButton is
                // true. Email fields never show it, even with the flag set.
                if (textFieldType == TextFieldType.Password && showForgotPasswordButton) {
                    // The weighted spacer takes whatever width the row has left after the caption,
                    // so the link is placed after that gap and not right beside the caption text.
                    Spacer(modifier = Modifier.weight(1f))
                    // clickable is applied after the padding, so the touch area covers the padded
                    // box around the text. A tap calls only the caller's onForgotPasswordClick.
                    Text(modifier = Modifier
                        .wrapContentSize()
                        .padding(horizontal = 12.dp, vertical = 4.dp)
                        .clickable(onClick = { onForgotPasswordClick() }),
                        text = stringResource(R.string.i_forgot_password),
                        style = TextStyle(
                            color = AppThemeColors(context) {}.bgColors.proceedButtonBg,
                            fontSize = 12.dp.dpToSp(),
                            fontWeight = FontWeight.Bold,
                            fontFamily =  mainFontFamily,
                            lineHeight = 20.dp.dpToSp()
                        )

                    )
                }
            }
        }
    }
}
