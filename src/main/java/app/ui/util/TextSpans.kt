/*
 * Marks each occurrence of every listed substring with a span made by the caller, and returns a
 * SpannableString over the same text.
 */
package app.ui.util

import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.CharacterStyle

internal fun String.buildSpannable(
    parts: List<String>,
    produceSpan: (String) -> CharacterStyle
): Spannable {
    val spannable = SpannableString(this)

    parts.forEach { part ->
        applySpanToOccurrences(this, part, produceSpan) { span, start, end ->
            setSpanAt(spannable, span, start, end)
        }
    }

    return spannable
}

private fun applySpanToOccurrences(
    text: String,
    part: String,
    produceSpan: (String) -> CharacterStyle,
    applySpanAt: (CharacterStyle, Int, Int) -> Unit
) {
    val len = part.length
    var at = text.indexOf(part)
    // An empty part is skipped, since indexOf would keep returning the same index and the loop
    // would never end.
    while (at != -1 && len > 0) {
        // A fresh span is made for each match, because setting the same span object again would
        // only move it.
        applySpanAt(produceSpan(part), at, at + len)
        // The next search starts right at the end of the current match.
        at = text.indexOf(part, at + len)
    }
}

private fun setSpanAt(spannable: SpannableString, span: CharacterStyle, start: Int, end: Int) {
    spannable.setSpan(span, start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
}
