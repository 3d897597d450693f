/*
 * A suspend block that reports value to the caller's callback and then writes it into textState.
 * The scope is ignored.
 */
package com.renvevik.ui.login

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class TextFieldWithTitleCaptionValueChangeB(private val onValueChange: (String?) -> Unit, private val value: String?, private val textState: MutableState<String?>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The callback runs first, before textState holds the new value.
        onValueChange.invoke(value)
        setTextState(textState,value)
    }
}
