/*
 * Turns inline markdown in a SpannableStringBuilder into style and link spans, then strips the
 * markup. parse runs applyMarkdownSpan once per MarkdownType in declaration order, so each pass
 * matches against text that earlier passes have already stripped. Only after that does it call
 * removeEscapeCharacters.
 */
package io.fenteno.common

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.widget.TextView
import java.util.regex.Pattern

object MarkdownHelper {

    fun parse(spannable: SpannableStringBuilder, view: TextView) {
        MarkdownType.values().forEach { applyMarkdownSpan(spannable, it, view) }
        removeEscapeCharacters(spannable)
    }

    internal fun applyMarkdownSpan(spannable: SpannableStringBuilder, markdownType: MarkdownType, view: TextView) {
        val pattern = Pattern.compile(markdownType.regex)
        val matcher = pattern.matcher(spannable)

        // Track positions of tags to remove after processing
        val tagPositions = mutableListOf<Pair<Int, Int>>()

        // Deletions are only recorded inside this loop, because editing the text mid-match would
        // shift the offsets the matcher and the recorded ranges rely on. Ranges come out in
        // ascending order, and deleting them last-first keeps the earlier ones valid.
        while (matcher.find()) {

            val start = matcher.start(1)
            val end = matcher.end(1)

            if (markdownType == MarkdownType.LINK) {
                val linkText = matcher.group(1)
                val linkUrl = matcher.group(2)
                view.movementMethod = LinkMovementMethod.getInstance()
                setLinkSpan( spannable, linkText, linkUrl, start, end )

                tagPositions.add(Pair(matcher.start(), matcher.start() + 1)) // '['
                tagPositions.add(Pair(matcher.end(1), matcher.end(1) + 1)) // ']'
                // Group 2 is the URL, so stepping one back and one forward takes in its
                // parentheses. For "[a](u)" at offset 0 the ranges are 0..1, 2..3 and 3..6, which
                // leaves "a" after deletion.
                tagPositions.add(Pair(matcher.start(2) - 1, matcher.end(2) + 1)) // '(' + url + ')'
            } else {
                // Takes tagLength characters at each end of the whole match. With tagLength 2 and
                // a match spanning 5..13, the ranges are 5..7 and 11..13.
                tagPositions.add(Pair(matcher.start(), matcher.start() + markdownType.tagLength))
                tagPositions.add(Pair(matcher.end() - markdownType.tagLength, matcher.end()))

                // Apply styles to text
                when (markdownType) {
                    MarkdownType.BOLD -> spannable.setSpan(StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    MarkdownType.ITALIC -> spannable.setSpan(StyleSpan(Typeface.ITALIC), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    MarkdownType.STRIKETHROUGH -> spannable.setSpan(StrikethroughSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    else -> {}
                }
            }
        }
        // Remove markdown tags after all styles have been applied
        tagPositions.asReversed().forEach { (start, end) -> spannable.delete(start, end) }
    }

    /**
     * Deleting a backslash moves the escaped character onto index, and the increment then steps
     * past it. So a\*b becomes a*b, and two backslashes become one that is not reread. A trailing
     * backslash, or one before any other character, stays.
     */
    internal fun removeEscapeCharacters(spannable: SpannableStringBuilder) {
        var index = 0
        while (index < spannable.length) {
            if (spannable[index] == '\\' && index + 1 < spannable.length) {
                val nextChar = spannable[index + 1]
                if (nextChar == '\\') {
                    spannable.delete(index, index + 1) // Remove the extra backslash
                } else if (isMarkdownChar(nextChar)) {
                    spannable.delete(index, index + 1) // Remove escape backslash
                }
            }
            index++
        }
    }
}
