/*
 * Stores the link texts in order and applies them in into(). There, every occurrence of each
 * non-empty link text in the full text gets a clickable span. Empty link texts are dropped because
 * indexOf("") keeps returning the same index, so the scan would never end. Searching resumes at
 * the end of each match, so for "Terms and Terms" with link "Terms" spans cover 0 to 5 and 10 to
 * 15. Overlapping repeats are not matched.
 */
package com.fenretia.wallet.components.util

import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * Builds [text] with tappable links: each added link text is coloured with its colour resource (no
 * underline) and runs its action when tapped. into() puts the result on a TextView.
 */
class LinkSpanBuilder(private val text: String) {

    private class Link(val text: String, @ColorRes val textColor: Int, val onClick: () -> Unit)

    private val links = mutableListOf<Link>()

    /**
     * Returns the builder so that addLink calls can be chained before into().
     */
    fun addLink(link: String, @ColorRes textColor: Int, onClick: () -> Unit): LinkSpanBuilder {
        links.add(Link(link, textColor, onClick))
        return this
    }

    fun into(textView: TextView) {
        val spannable = SpannableString(text)
        links.filter { it.text.isNotEmpty() }.forEach { link ->
            val color = ContextCompat.getColor(textView.context, link.textColor)
            var start = text.indexOf(link.text)
            while (start >= 0) {
                val end = start + link.text.length
                spannable.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) = link.onClick()

                    override fun updateDrawState(paint: TextPaint) {
                        super.updateDrawState(paint)
                        paint.color = color
                        paint.isUnderlineText = false
                    }
                }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                start = text.indexOf(link.text, end)
            }
        }
        textView.text = spannable
        // LinkMovementMethod is what routes taps to the ClickableSpans; without it the text is
        // coloured but does nothing when tapped.
        textView.movementMethod = LinkMovementMethod.getInstance()
    }
}
