/*
 * Formats SSN input visually: after each edit it marks separator positions with DelimiterSpan
 * spans instead of inserting characters, so the editable keeps only the typed characters, and then
 * reports the dashed string to the listener.
 */
package com.fenretia.wallet.risk.utils

import android.text.Editable
import android.text.Spanned
import android.text.TextWatcher
import com.fenretia.wallet.gui.utils.DelimiterSpan

class SsnFormattingTextWatcher(
    private val onTextChangedListener: OnTextChangedListener
) : TextWatcher {

    interface OnTextChangedListener {
        fun onValueChanged(text: String?)
    }

    companion object {
        val SEPARATORS_POSITION = intArrayOf(3, 5)
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        // Empty block
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Empty block
    }

    override fun afterTextChanged(editable: Editable) {
        // Old spans are cleared first because earlier spans stay attached to characters as text
        // shifts and would pile up.
        editable.getSpans(0, editable.length, DelimiterSpan::class.java).forEach { editable.removeSpan(it) }
        SEPARATORS_POSITION.forEach { position ->
            addDelimiter(position, editable)
        }
        onTextChangedListener.onValueChanged(editable.toString().insertSeparators())
    }

    /**
     * Spans the character before pos, and only when pos < length; for "1234" index 2 is spanned,
     * while "123" gets none.
     */
    private fun addDelimiter(pos: Int, text: Editable): Unit? =
        (if (pos < text.length) text else null)?.let {
            it.setSpan(
                DelimiterSpan("-"),
                pos - 1,
                pos,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
}
