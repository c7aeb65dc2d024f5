/*
 * Watches an amount field, strips every "~" from the typed text and marks nonzero numeric amounts
 * with a span before handing the edited text to a callback.
 */
package com.fenretia.wallet.crypto.ui.withdraw.amount.fiat.utils

import android.text.Editable
import android.text.Spanned
import android.text.TextWatcher
import java.math.BigDecimal
import spans.AmountSpan

class AmountInputWatcher(
    private val onAmountChanged: (Editable) -> Unit
) : TextWatcher {

    /**
     * Guards against re-entry, because editing the text or its spans inside afterTextChanged fires
     * the watcher again.
     */
    private var isUpdating = false

    companion object {
        private val ignoredCharsRegex = Regex("~")
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(editable: Editable) {
        if (isUpdating) return
        isUpdating = true

        val original = editable.toString()
        val clean = original.replace(ignoredCharsRegex, "")

        // Old spans are removed first so an amount that becomes zero or non-numeric loses its
        // styling.
        editable.getSpans(0, editable.length, AmountSpan::class.java).forEach {
            editable.removeSpan(it)
        }

        if (editable.toString() != clean) {
            editable.replace(0, editable.length, clean)
        }

        val decimal = clean.toBigDecimalOrNull()
        // For example, "12.5" gets the span, while "0.00" (equal to zero) and "abc" (null) do not.
        val shouldStyle = decimal != null && decimal.compareTo(BigDecimal.ZERO) != 0

        if (shouldStyle) {
            editable.setSpan(
                AmountSpan(),
                0,
                editable.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        // The callback receives the already-cleaned and styled Editable.
        onAmountChanged(editable)

        isUpdating = false
    }
}
