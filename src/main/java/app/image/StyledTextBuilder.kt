/*
 * Styles every occurrence of chosen substrings in a TextView's text with theme-resolved text
 * appearances, colours and fonts. Callers chain addPart to collect parts and then call applyTo.
 * applyTo searches the text for each part in insertion order and attaches a TextAppearanceSpan,
 * plus a TypefaceSpan when a font attribute is given.
 */
package app.image

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.MetricAffectingSpan
import android.text.style.TextAppearanceSpan
import android.widget.TextView
import androidx.annotation.AttrRes
import app.ui.util.getThemeColor
import app.ui.util.getThemeFont
import app.ui.util.getThemeStyleResId

class StyledTextBuilder(private val text: String?) {
    
    /**
     * Sets the typeface for both measuring and drawing, so the line layout matches the drawn
     * glyphs.
     */
    class TypefaceSpan(private val typeface: Typeface) : MetricAffectingSpan() {
        override fun updateDrawState(paint: TextPaint) {
            paint.typeface = typeface
        }

        override fun updateMeasureState(paint: TextPaint) {
            paint.typeface = typeface
        }
    }
    
    private data class Part(
        val text: String,
        @AttrRes val textAppearanceAttrResId: Int,
        @AttrRes val textColorAttrResId: Int?,
        @AttrRes val fontAttrResId: Int?,
        val fontStyle: Int
    )
    
    /**
     * Keeps insertion order; adding an equal Part again, with the same text and attributes, stores
     * it only once.
     */
    private val parts = LinkedHashSet<Part>()
    
    fun addPart(
        text: String,
        @AttrRes textAppearanceAttrResId: Int,
        @AttrRes textColorAttrResId: Int? = null,
        @AttrRes fontAttrResId: Int? = null,
        fontStyle: Int = Typeface.NORMAL
    ) = apply {
        parts += Part(
            text = text,
            textAppearanceAttrResId = textAppearanceAttrResId,
            textColorAttrResId = textColorAttrResId,
            fontAttrResId = fontAttrResId,
            fontStyle = fontStyle
        )
    }
    
    private fun applyTypeface(spannable: Spannable, part: Part, startIndex: Int, endIndex: Int, context: Context) {
        if (part.fontAttrResId != null) {
            val rawTypeface = context.getThemeFont(part.fontAttrResId)
            // fontStyle is applied on top of the themed font; for example, Typeface.BOLD gives a
            // bold variant.
            val typeface = Typeface.create(rawTypeface, part.fontStyle)
            val typefaceSpan = TypefaceSpan(typeface)
            spannable.setSpan(typefaceSpan, startIndex, endIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        }
    }
    
    private fun Context.createTextAppearanceSpan(part: Part): TextAppearanceSpan {
        // With a colour attribute, the resolved theme colour goes in as the span's third argument;
        // otherwise only the appearance style is used.
        return if (part.textColorAttrResId != null) {
            TextAppearanceSpan(
                this,
                getThemeStyleResId(part.textAppearanceAttrResId),
                getThemeColor(part.textColorAttrResId)
            )
        } else {
            TextAppearanceSpan(
                this,
                getThemeStyleResId(part.textAppearanceAttrResId)
            )
        }
    }
    
    fun applyTo(textView: TextView) {
        // A null builder text falls back to the view's current text, and then to an empty string.
        val pureText = text ?: textView.text?.toString() ?: ""
        val spanned = SpannableString(pureText)
        
        parts.forEach { part ->
            var index = if (part.text.isEmpty()) -1 else pureText.indexOf(part.text, 0)
            while (index != -1) {
                val endIdx = index + part.text.length
                
                // Apply styling.
                spanned.setSpan(
                    textView.context.createTextAppearanceSpan(part),
                    index,
                    endIdx,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
                applyTypeface(spanned, part, index, endIdx, textView.context)
                
                // Searching resumes after the match, so matches never overlap. In "Pay 5 EUR now",
                // the part "EUR" spans 6 to 9, and "aa" in "aaa" matches only at 0.
                index = pureText.indexOf(part.text, endIdx)
            }
        }
        
        textView.text = spanned

    }
}
