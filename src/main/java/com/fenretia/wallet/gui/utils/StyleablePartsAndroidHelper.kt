/*
 * Collects parts through chained addPart calls, then builds the spans in into. The source text is
 * read with null treated as empty, and every part is searched in the order it was added. Each
 * non-overlapping match gets a text appearance span and, when its font loads, a typeface span.
 */
package com.fenretia.wallet.gui.utils

import android.text.SpannableString
import android.text.Spanned
import android.text.style.TextAppearanceSpan
import android.widget.TextView
import androidx.annotation.FontRes
import androidx.annotation.StyleRes
import androidx.core.content.res.ResourcesCompat
import app.image.TypefaceSpan

/**
 * Styles parts of [text]: every occurrence of each added part gets the part's text appearance and
 * font. Nothing is shown until [into] sets the result on a TextView.
 */
class StyleablePartsAndroidHelper(private val text: String?) {

    private class Part(val text: String, @StyleRes val styleRes: Int, @FontRes val fontRes: Int)

    private val parts = mutableListOf<Part>()

    /**
     * Returns this, so parts chain before into. Adding the same part twice stacks its spans.
     */
    fun addPart(part: String, @StyleRes styleRes: Int, @FontRes fontRes: Int): StyleablePartsAndroidHelper {
        parts.add(Part(part, styleRes, fontRes))
        return this
    }

    fun into(textView: TextView) {
        val source = text.orEmpty()
        val spannable = SpannableString(source)
        val context = textView.context
        // Empty parts are skipped because indexOf of an empty string matches at the search start
        // every time, so the loop would never advance.
        parts.filter { it.text.isNotEmpty() }.forEach { part ->
            val typeface = runCatching { ResourcesCompat.getFont(context, part.fontRes) }.getOrNull()
            var start = source.indexOf(part.text)
            while (start >= 0) {
                val end = start + part.text.length
                spannable.setSpan(TextAppearanceSpan(context, part.styleRes), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                typeface?.let { spannable.setSpan(TypefaceSpan(it), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
                // The search resumes at end, so matches never overlap: in "aaa", the part "aa"
                // styles only 0 to 2.
                start = source.indexOf(part.text, end)
            }
        }
        textView.text = spannable
    }
}
