package com.renvevik.util

import androidx.core.text.HtmlCompat
import java.util.regex.Pattern

object StringUtilKt {

    fun String.noWhitespace(): String {
        return this.filterNot { it.isWhitespace() }
    }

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
