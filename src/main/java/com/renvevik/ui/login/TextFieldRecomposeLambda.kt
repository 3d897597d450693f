/*
 * Stores all sixteen arguments of one TextField call so that the call can be repeated later;
 * invoke forwards each stored value by name without changing it.
 */
package com.renvevik.ui.login

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

// Calls TextField again with the captured arguments when its group is recomposed.
class TextFieldRecomposeLambda(private val modifier: Modifier, private val type: TextFieldType, private val enabled: Boolean, private val textState: MutableState<*>, private val labelState: MutableState<*>, private val errorState: MutableState<*>, private val isError: Boolean, private val isSingleLine: Boolean, private val showPasswordIcon: Boolean, private val isReadOnly: Boolean, private val onClick: () -> Unit, private val onValueChange: (String?) -> Unit, private val hasTrailingIcon: Boolean, private val minLines: Int, private val maxLines: Int, private val imeAction: Int) {
    @Composable
    operator fun invoke() {
        // The three states are kept as holder objects rather than their values, so a repeated call
        // gets the same holders, while the modifier, callbacks, flags and line counts stay as they
        // were at construction.
        TextField(modifier = modifier,
                type = type,
                enabled = enabled,
                textState = textState,
                labelState = labelState,
                errorState = errorState,
                isError = isError,
                isSingleLine = isSingleLine,
                showPasswordIcon = showPasswordIcon,
                isReadOnly = isReadOnly,
                onClick = onClick,
                onValueChange = onValueChange,
                hasTrailingIcon = hasTrailingIcon,
                minLines = minLines,
                maxLines = maxLines,
                imeAction = imeAction)
    }
}
