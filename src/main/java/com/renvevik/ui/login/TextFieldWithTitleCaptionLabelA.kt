/*
 * Draws a text field's label as Text, using the main font family and a style that labelTextStyle
 * derives from the shared style state.
 */
package com.renvevik.ui.login

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import kotlin.jvm.internal.Ref
import unnamed.mainFontFamily

class TextFieldWithTitleCaptionLabelA(private val textFieldLabelAnnotatedString: Ref.ObjectRef<AnnotatedString>, private val labelTextStyleState: MutableState<TextStyle>) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        // element is read on each invocation, so if the shared reference is reassigned after
        // construction, the newer label is drawn.
        Text(textFieldLabelAnnotatedString.element,
                fontFamily = mainFontFamily,
                style = labelTextStyle(labelTextStyleState))
    }
}
