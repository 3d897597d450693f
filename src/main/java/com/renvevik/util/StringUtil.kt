@file:JvmName("StringUtilExtensions")

package com.renvevik.util

import androidx.core.text.HtmlCompat
import java.io.InputStream
import java.net.URLEncoder
import java.util.regex.Pattern

fun String.noWhitespace(): String {
    return this.filterNot { it.isWhitespace() }
}

object StringUtil {

    /** Entities are decoded and tags dropped, as a TextView shows the text; null gives "". */
    @JvmStatic
    fun htmlDecode(text: String?): String =
        if (text == null) "" else HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()

    /** UTF-8 form encoding for query values; null gives "". */
    @JvmStatic
    fun urlEncode(text: String?): String = if (text == null) "" else URLEncoder.encode(text, "UTF-8")

    /** Reads the whole stream as UTF-8; the caller closes it. */
    @JvmStatic
    fun convertStreamToString(input: InputStream): String = input.bufferedReader(Charsets.UTF_8).readText()
}

object StringUtilKt {

    /**
     * Allows 2 to 40 characters: ASCII letters, Hebrew letters, spaces, apostrophes and hyphens.
     * The pattern is recompiled on every call.
     */
    fun String.isLegalName() =
        Pattern.compile("^[-' A-Za-z\u05D0-\u05EA-]{2,40}$").matcher(this).matches()

    /**
     * The argument is a regex, not literal text, so "." matches any character.
     */
    fun String.indexesOf(pattern: String) = Regex(pattern).findAll(this)
        .map { it.range.first }
        .toList()

    fun String?.removeHtmlTags() = this?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY).toString() }

    fun String.isOnlyLetters() = all { it.isLetter() }

    fun String.isOnlyDigits() = all { it.isDigit() }

    fun String.hasNumbers() = any { it.isDigit() }
}
