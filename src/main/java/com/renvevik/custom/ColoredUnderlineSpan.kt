package com.renvevik.custom

import android.os.Build
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance

/**
 * Underlines its text in the given colour (the text keeps its own colour); before Android 10 the
 * underline takes the text's colour.
 */
class ColoredUnderlineSpan(private val underlineColor: Int) : CharacterStyle(), UpdateAppearance {

    override fun updateDrawState(tp: TextPaint) {
        tp.isUnderlineText = true
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            tp.underlineColor = underlineColor
        }
    }
}
