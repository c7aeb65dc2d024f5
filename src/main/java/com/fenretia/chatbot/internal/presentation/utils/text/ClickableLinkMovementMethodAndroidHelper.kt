package com.fenretia.chatbot.internal.presentation.utils.text

import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.MotionEvent
import android.widget.TextView

/**
 * Link movement method that hands a tapped link's URL to the listener first. When the listener
 * returns true the tap is consumed; otherwise (false, null or no listener) the link opens as usual.
 */
class ClickableLinkMovementMethodAndroidHelper private constructor() : LinkMovementMethod() {

    private var onLinkClickListener: ((TextView, String) -> Boolean?)? = null

    fun setOnLinkClickListener(listener: (TextView, String) -> Boolean?) {
        onLinkClickListener = listener
    }

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        if (event.action != MotionEvent.ACTION_UP) {
            return super.onTouchEvent(widget, buffer, event)
        }
        val layout = widget.layout ?: return super.onTouchEvent(widget, buffer, event)
        // From view space into layout space: remove padding, add scroll.
        val x = event.x.toInt() - widget.totalPaddingLeft + widget.scrollX
        val y = event.y.toInt() - widget.totalPaddingTop + widget.scrollY
        val line = layout.getLineForVertical(y)
        val offset = layout.getOffsetForHorizontal(line, x.toFloat())
        val link = buffer.getSpans(offset, offset, URLSpan::class.java).firstOrNull()
            ?: return super.onTouchEvent(widget, buffer, event)

        val handled = onLinkClickListener?.invoke(widget, link.url) == true
        if (!handled) {
            link.onClick(widget)
        }
        return true
    }

    companion object {
        fun newInstance(): ClickableLinkMovementMethodAndroidHelper = ClickableLinkMovementMethodAndroidHelper()
    }
}
