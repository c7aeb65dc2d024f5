package formatting

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan

/**
 * The text with every occurrence of [substring] in bold, e.g. the amount inside a limit sentence.
 * An empty substring highlights nothing.
 */
fun highlightSubstring(text: String, substring: String): CharSequence {
    val spannable = SpannableString(text)
    if (substring.isEmpty()) return spannable
    var start = text.indexOf(substring)
    while (start >= 0) {
        spannable.setSpan(
            StyleSpan(Typeface.BOLD),
            start,
            start + substring.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        start = text.indexOf(substring, start + substring.length)
    }
    return spannable
}
