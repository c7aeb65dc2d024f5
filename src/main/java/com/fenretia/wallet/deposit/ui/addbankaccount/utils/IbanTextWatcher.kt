/*
 * Groups IBAN input visually as the user types. After each change it forces upper case, replaces
 * any DelimiterSpans with new ones every four characters, and then passes the Editable to the
 * callback. The delimiters are spans, so this code inserts no characters into the text.
 */
package com.fenretia.wallet.deposit.ui.addbankaccount.utils

import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import com.fenretia.wallet.gui.utils.DelimiterSpan

internal class IbanTextWatcher(
    private val onTextChanged: (Editable) -> Unit
) : TextWatcher {

    /**
     * Fourteen groups of four give delimiter positions 4, 8, … 56; characters after the 56th are
     * not grouped further.
     */
    private var groupSizes = intArrayOf(4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4)
    private var delimiter = " "

    // Marks the last character of each group with a delimiter span, as long as more text follows it.
    private fun addDelimiterSpans(s: Editable, delimiterPositions: IntArray) {
        var currentPos = 0
        for (i in 0 until delimiterPositions.size) {
            if (i < delimiterPositions.size) {
                currentPos += delimiterPositions[i]
                // The span covers the group's last character. For "DE89370" (length 7), position 4
                // puts a span on index 3, and position 8 is skipped because it is not below 7.
                if (currentPos < s.length)
                    s.setSpan(
                        DelimiterSpan(delimiter),
                        currentPos - 1,
                        currentPos,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(editable: Editable) {
        editable.filters = arrayOf(InputFilter.AllCaps())

        // Shorter text skips the rebuild. Old spans are cleared first, so delimiters don't pile up
        // across repeated edits.
        if (editable.length >= groupSizes[0]) {
            editable.getSpans(0, editable.length, DelimiterSpan::class.java).forEach {
                editable.removeSpan(it)
            }
            addDelimiterSpans(editable, groupSizes)
        }

        onTextChanged.invoke(editable)
    }
}
