/*
 * Collects text and colour pairs, each with a listener. applyTo copies the TextView's text into a
 * SpannableString, places a ClickableSpan over each match and installs LinkMovementMethod so taps
 * reach those spans. addLink and addClickableText both append to the same list and return the
 * instance for chaining.
 */
package com.fenretia.wallet.utils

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
 * Makes parts of a TextView's text tappable: each added text gets the given colour (no underline)
 * and reports taps to its listener. Nothing changes until applyTo.
 */
class LimitValidator {

    fun interface OnLinkClickedListener {
        fun onLinkClicked(text: String)
    }

    private class Link(val text: String, @ColorRes val colorResId: Int, val listener: OnLinkClickedListener)

    /**
     * applyTo reads this list but never clears it, so one instance can be applied to several
     * TextViews. Adding the same text twice spans each occurrence twice.
     */
    private val links = mutableListOf<Link>()

    fun addClickableText(
        clickableText: String,
        @ColorRes colorResId: Int,
        onLinkClickedListener: OnLinkClickedListener
    ): LimitValidator {
        links.add(Link(clickableText, colorResId, onLinkClickedListener))
        return this
    }

    /** Same as [addClickableText]. */
    fun addLink(
        clickableText: String,
        @ColorRes colorResId: Int,
        onLinkClickedListener: OnLinkClickedListener
    ): LimitValidator = addClickableText(clickableText, colorResId, onLinkClickedListener)

    /**
     * Spans every occurrence of each added text in the view's current text.
     */
    fun applyTo(textView: TextView) {
        val source = textView.text?.toString().orEmpty()
        val spannable = SpannableString(source)
        val context = textView.context
        // Empty texts are dropped because indexOf("", end) returns end itself, so the search loop
        // below would never advance.
        links.filter { it.text.isNotEmpty() }.forEach { link ->
            val color = ContextCompat.getColor(context, link.colorResId)
            var start = source.indexOf(link.text)
            while (start >= 0) {
                val end = start + link.text.length
                spannable.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) = link.listener.onLinkClicked(link.text)

                    override fun updateDrawState(paint: TextPaint) {
                        super.updateDrawState(paint)
                        paint.color = color
                        paint.isUnderlineText = false
                    }
                }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                // Resuming at end rather than start + 1 keeps matches from overlapping: in "aaa"
                // the text "aa" gets a span only from 0 to 2.
                start = source.indexOf(link.text, end)
            }
        }
        textView.text = spannable
        // Without this movement method, taps do not reach ClickableSpan.onClick.
        textView.movementMethod = LinkMovementMethod.getInstance()
    }
}
