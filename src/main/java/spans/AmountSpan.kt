package spans

import android.text.TextPaint
import android.text.style.CharacterStyle

/**
 * Marks a non-zero amount typed into an amount field (see AmountInputWatcher, which sets at most
 * one over the whole text and drops it again for empty or zero amounts). The text is drawn as is.
 */
class AmountSpan : CharacterStyle() {
    override fun updateDrawState(tp: TextPaint) = Unit
}
