/*
 * Link-handling movement method that turns a finished tap on a URL span in a TextView into a call
 * to onUrlClicked, which subclasses implement.
 */
package app.form.spinner

import android.text.Layout
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.MotionEvent
import android.widget.TextView

abstract class UrlClickMovementMethod: LinkMovementMethod() {
    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        // Only a finished tap opens a link; every other event keeps the default handling
        if (event.action != MotionEvent.ACTION_UP) {
            return super.onTouchEvent(widget, buffer, event)
        }

        // Map the touch point into layout coordinates by removing padding and adding scroll, so
        // the line and character offset match the text under the finger.
        var x = event.x
        var y = event.y.toInt()
        x -= widget.totalPaddingLeft
        y -= widget.totalPaddingTop
        x += widget.scrollX
        y += widget.scrollY
        val layout: Layout = widget.layout
        val line = layout.getLineForVertical(y)
        val off = layout.getOffsetForHorizontal(line, x.toFloat())
        val links = buffer.getSpans(off, off, URLSpan::class.java)

        if (links.isNotEmpty()) {
            // With overlapping spans at the offset, only the first one returned is reported.
            val link = links[0]
            onUrlClicked(link.url)
        }
        // The up event is consumed even when no link lies under it, so the default link handling
        // never runs for taps.
        return true
    }

    abstract fun onUrlClicked(url: String)
}
