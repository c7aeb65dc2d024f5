package com.fenretia.wallet.components.util

import android.text.Spannable
import android.text.style.CharacterStyle
import app.ui.util.buildSpannable

/**
 * Span helpers for the components.
 */
object SpanUtils {

    /**
     * Copy of [text] where every occurrence of each of [parts] gets its own span from [produceSpan]
     * (called with the part).
     */
    @JvmStatic
    fun applySpans(text: String, parts: List<String>, produceSpan: (String) -> CharacterStyle): Spannable =
        text.buildSpannable(parts, produceSpan)
}
