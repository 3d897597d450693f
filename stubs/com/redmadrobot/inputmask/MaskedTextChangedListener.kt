// Stands in for input-mask-android (com.redmadrobot:input-mask-android), which is not served: a
// TextWatcher that formats what is typed by a mask and reports the formatted and extracted values.
// Mask syntax: [0] a digit, [9] an optional digit, [A] a letter, [_] a letter or digit, {x} a fixed
// character kept in the extracted value, any other character a separator shown only.
package com.redmadrobot.inputmask

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

class MaskedTextChangedListener(
    format: String,
    private val field: EditText,
    private val valueListener: ValueListener?
) : TextWatcher {

    interface ValueListener {
        fun onTextChanged(maskFilled: Boolean, extractedValue: String, formattedValue: String)
    }

    private class Slot(val char: Char, val fixed: Boolean, val extracted: Boolean)

    private val slots: List<Slot> = buildList {
        var mode = ' '
        for (c in format) when {
            c == '[' || c == '{' -> mode = c
            c == ']' || c == '}' -> mode = ' '
            mode == '[' -> add(Slot(c, fixed = false, extracted = true))
            mode == '{' -> add(Slot(c, fixed = true, extracted = true))
            else -> add(Slot(c, fixed = true, extracted = false))
        }
    }

    private var editing = false

    private fun accepts(slot: Char, c: Char) = when (slot) {
        '0', '9' -> c.isDigit()
        'A', 'a' -> c.isLetter()
        else -> c.isLetterOrDigit()
    }

    /** Lays the typed characters into the mask; fixed characters appear only once more follows. */
    private fun apply(text: String): Triple<Boolean, String, String> {
        val formatted = StringBuilder()
        val extracted = StringBuilder()
        var i = 0
        var slotsFilled = 0
        for (slot in slots) {
            if (slot.fixed) {
                if (i < text.length && text[i] == slot.char) i++
                if (i >= text.length) break
                formatted.append(slot.char)
                if (slot.extracted) extracted.append(slot.char)
            } else {
                while (i < text.length && !accepts(slot.char, text[i])) i++
                if (i >= text.length) break
                formatted.append(text[i])
                extracted.append(text[i])
                // Only 9 counts as optional here; the library also treats [a] and [-] as optional.
                if (slot.char != '9') slotsFilled++
                i++
            }
        }
        val filled = slotsFilled == slots.count { !it.fixed && it.char != '9' }
        return Triple(filled, extracted.toString(), formatted.toString())
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        if (editing || s == null) return
        val (filled, extracted, formatted) = apply(s.toString())
        if (formatted != s.toString()) {
            editing = true
            field.setText(formatted)
            // The caret always goes to the end, unlike the library, which keeps it where the edit
            // was.
            field.setSelection(formatted.length)
            editing = false
        }
        valueListener?.onTextChanged(filled, extracted, formatted)
    }

    companion object {
        fun installOn(editText: EditText, primaryFormat: String, valueListener: ValueListener?): MaskedTextChangedListener {
            val listener = MaskedTextChangedListener(primaryFormat, editText, valueListener)
            editText.addTextChangedListener(listener)
            return listener
        }
    }
}
