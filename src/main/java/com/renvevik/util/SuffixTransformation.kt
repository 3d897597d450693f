/*
 * Shows a fixed suffix after the typed text of a Compose text field without adding it to the
 * field's value, and can draw the suffix in its own color. filter builds the displayed string and
 * an offset mapping that keeps the cursor inside the real text.
 */
package com.renvevik.util

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.withStyle

class SuffixTransformation(
    private val suffix: String,
    private var spanStyleColor: Color?
) : VisualTransformation {
    private val hasColor: Boolean = spanStyleColor != null

    override fun filter(text: AnnotatedString): TransformedText {
        // Plain text plus suffix is the result whenever no color was given at construction.
        var source = text + AnnotatedString(suffix)

        if(hasColor) {
            source = buildAnnotatedString {
                append(text)
                withStyle(style = SpanStyle(color = spanStyleColor!!)) {
                    append(AnnotatedString(suffix))
                }
            }
        }

        // The suffix is appended after the text, so offsets inside the text map one to one
        val offset = object : OffsetMapping {
            override fun originalToTransformed(offset: Int): Int {
                return offset
            }

            override fun transformedToOriginal(offset: Int): Int {
                if (text.isEmpty()) {
                    return 0
                }
                // Positions inside the suffix clamp to the end of the text: for text "12" and
                // suffix " kg", transformed offset 4 maps back to 2.
                return if (offset >= text.length) {
                    text.length
                } else {
                    offset
                }
            }
        }

        return TransformedText(source, offset)
    }
}
