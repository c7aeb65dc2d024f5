/*
 * Makes ClickableSpans inside a TextView react to touch. ACTION_DOWN highlights the touched span's
 * range as a selection, and ACTION_UP calls its onClick. Touch coordinates are shifted into layout
 * space and then mapped to a character offset to find the spans. Touches that miss every span
 * clear the selection and are not consumed. A single lazily created instance is shared.
 */
package com.fenretia.wallet.corecomponents.util

import android.text.Selection
import android.text.Spannable
import android.text.method.BaseMovementMethod
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.widget.TextView

private class ClickableMovementMethod private constructor() : BaseMovementMethod() {

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        val action = event.actionMasked

        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {

            // Removes padding and adds scroll so the point is in layout coordinates; for example,
            // touch x 50 with left padding 10 and scrollX 0 gives 40.
            val x = event.x.toInt() - widget.totalPaddingLeft + widget.scrollX
            val y = event.y.toInt() - widget.totalPaddingTop + widget.scrollY

            val link = getClickableSpansAt(widget, y, x, buffer)

            if (link.isNotEmpty()) {
                dispatchClick(action, link, widget, buffer)
                return true
            } else {
                Selection.removeSelection(buffer)
            }

        }
        // Other actions such as MOVE or CANCEL are never consumed and leave any selection as it
        // is.
        return false
    }

    private fun getClickableSpansAt(
        widget: TextView,
        y: Int,
        x: Int,
        buffer: Spannable
    ): Array<ClickableSpan> {
        val layout = widget.layout
        val line = layout.getLineForVertical(y)
        val off = layout.getOffsetForHorizontal(line, x.toFloat())
        // The zero-width range off..off returns every ClickableSpan covering that offset;
        // dispatchClick uses only the first.
        val link = buffer.getSpans(off, off, ClickableSpan::class.java)
        return link
    }

    private fun dispatchClick(
        action: Int,
        link: Array<ClickableSpan>,
        widget: TextView,
        buffer: Spannable
    ) {
        if (action == MotionEvent.ACTION_UP) {
            // On ACTION_UP the span fires without checking that the DOWN hit the same span.
            link.first().onClick(widget)
        } else {
            Selection.setSelection(
                buffer,
                buffer.getSpanStart(link.first()),
                buffer.getSpanEnd(link.first())
            )
        }
    }

    /**
     * Clears any selection when the method is attached, so no stale highlight shows.
     */
    override fun initialize(widget: TextView, text: Spannable) {
        Selection.removeSelection(text)
    }

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls create one instance.
         */
        private val instance: Lazy<ClickableMovementMethod> = lazy { createInstance() }
        fun getInstance(): ClickableMovementMethod = instance.value
        private fun createInstance(): ClickableMovementMethod = ClickableMovementMethod()
    }
}
