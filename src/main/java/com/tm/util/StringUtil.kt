/*
 * String extension helpers: one strips HTML markup to plain text, some check or filter characters,
 * one validates a name against a fixed pattern, and one lists the start offsets of regex matches.
 */
package com.tm.util

import androidx.core.text.HtmlCompat
import java.util.regex.Pattern

object StringUtilKt {

    /**
     * A null receiver returns null rather than an empty string.
     */
    inline fun String?.removeHtmlTags(): String? {
        if (this == null)
            return null

        return HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
    }

    inline fun String.isOnlyLetters(): Boolean =
        all { it.isLetter() }

    inline fun String.noWhitespace(): String =
        filterNot { c -> c.isWhitespace() }

    /**
     * Matches a whole string of 2 to 40 characters drawn from ASCII letters, space, hyphen,
     * apostrophe and one added Unicode range. The pattern is compiled on every read.
     */
    inline val String.isLegalName: Boolean
        get() {
            val p =
                Pattern.compile("^[-' A-Za-z\\u05d0-\\u05ea-]{2,40}$")
            return p.matcher(this).matches()
        }

    /**
     * The argument is treated as a regex, and matches do not overlap: "aaa".indexesOf("aa") gives
     * [0].
     */
    fun String.indexesOf(pattern: String): List<Int> =
        pattern.toRegex().findAll(this).map { it.range.first }.toList()
}
