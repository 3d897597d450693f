package com.renvevik.ui.login

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import unnamed.AppThemeColors

/**
 * A plain login form field: the text of textState under the label of labelState, and while isError
 * the text of errorState below it. imeAction is the raw ImeAction value (0 None … 7 Done).
 */
@Composable
fun TextField(modifier: Modifier, type: TextFieldType, enabled: Boolean, textState: MutableState<*>, labelState: MutableState<*>, errorState: MutableState<*>, isError: Boolean, isSingleLine: Boolean, showPasswordIcon: Boolean, isReadOnly: Boolean, onClick: () -> Unit, onValueChange: (String?) -> Unit, hasTrailingIcon: Boolean, minLines: Int, maxLines: Int, imeAction: Int) {
    val context = LocalContext.current
    val passwordVisibleState = remember { mutableStateOf(false) }
    val imeActions = listOf(ImeAction.None, ImeAction.Default, ImeAction.Go, ImeAction.Search, ImeAction.Send, ImeAction.Previous, ImeAction.Next, ImeAction.Done)
    Column(modifier = modifier) {
        OutlinedTextField(
            value = textState.value?.toString() ?: "",
            onValueChange = onValueChange,
            modifier = Modifier.fillMaxWidth().clickable(onClick = onClick),
            enabled = enabled,
            readOnly = isReadOnly,
            label = { Text(text = labelState.value?.toString() ?: "") },
            trailingIcon = if (hasTrailingIcon) TextFieldWithTitleCaptionPasswordIcon(type, showPasswordIcon, mutableStateOf(isError), context, passwordVisibleState) else null,
            isError = isError,
            visualTransformation = if (type == TextFieldType.Password && !isPasswordVisible(passwordVisibleState)) PasswordVisualTransformation() else VisualTransformation.None,
            keyboardOptions = KeyboardOptions(imeAction = imeActions.getOrElse(imeAction) { ImeAction.Default }),
            singleLine = isSingleLine,
            maxLines = maxLines,
            minLines = minLines
        )
        if (isError) Text(text = errorState.value?.toString() ?: "", color = AppThemeColors(context) {}.loginErrorColor)
    }
}
