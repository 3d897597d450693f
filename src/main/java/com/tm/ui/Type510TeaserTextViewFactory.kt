/*
 * Builds a TextView for the held spannable title text, using the type 510 title color, at most
 * four lines, and text size 28.
 */
package com.tm.ui

import android.content.Context
import android.text.SpannableString
import android.widget.TextView

import com.evmevex.R
import com.tm.util.Utils

import kotlin.jvm.functions.Function1

internal class Type510TeaserTextViewFactory(private val context: Context, private val str: SpannableString) : Function1<Context, TextView> {
    override fun invoke(viewContext: Context): TextView {
        return TextView(context).apply {
            text = str
            setTextColor(Utils.getColor(context, R.color.type_510_title_text))
            maxLines = 4
            // The first argument selects the size unit; 28f is the size in that unit.
            setTextSize(1, 28f)
        }
    }
}
