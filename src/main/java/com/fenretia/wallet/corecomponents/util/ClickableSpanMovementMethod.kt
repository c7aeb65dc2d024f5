/*
 * Routes taps on a TextView's ClickableSpans. On press over a span it selects the span's range as
 * visual feedback, and on release over a span it calls onClick. A press or release elsewhere
 * clears the selection and returns false, leaving the event unhandled.
 */
package com.fenretia.wallet.corecomponents.util

import android.text.Selection
import android.text.Spannable
import android.text.method.BaseMovementMethod
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.widget.TextView

internal object ClickableSpanMovementMethod : BaseMovementMethod() {
    override fun onTouchEvent(
        widget: TextView,
        buffer: Spannable,
        event: MotionEvent,
    ): Boolean {
        val action = event.actionMasked
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP) {
            // Converts view coordinates to layout coordinates. For example, touch x 50 with total
            // left padding 16 and scrollX 0 gives 34.
            val x = event.x.toInt() - widget.totalPaddingLeft + widget.scrollX
            val y = event.y.toInt() - widget.totalPaddingTop + widget.scrollY
            val layout = widget.layout
            val span = findClickableSpanAt(buffer, layout, x, y)
            if (span != null) {
                if (action == MotionEvent.ACTION_DOWN) {
                    Selection.setSelection(buffer, buffer.getSpanStart(span), buffer.getSpanEnd(span))
                } else {
                    span.onClick(widget)
                }
                // The event is consumed only when it lands on a span.
                return true
            }
            Selection.removeSelection(buffer)
        }
        return false
    }

    override fun initialize(
        widget: TextView,
        text: Spannable,
    ) {
        // Clears any selection left in the text when this method is attached.
        Selection.removeSelection(text)
    }

    private fun findClickableSpanAt(
        spannable: Spannable,
        layout: android.text.Layout,
        x: Int,
        y: Int,
    ): ClickableSpan? {
        // Touches above or below the laid-out text find no span. getOffsetForHorizontal maps any x
        // to an offset on the chosen line.
        if (y < 0 || y > layout.height) {
            return null
        }
        val line = layout.getLineForVertical(y)
        val offset = layout.getOffsetForHorizontal(line, x.toFloat())
        return spannable.getSpans(offset, offset, ClickableSpan::class.java).firstOrNull()
    }
}
