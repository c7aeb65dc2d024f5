/*
 * Text field variant of BaseSelectView used as a tappable entry rather than a picker: clicks are
 * routed to the inner text view, the end icon's click handler is cleared, and the initial text is
 * read from the MaterialRedirectionSpinner styled attributes.
 */
package com.fenretia.wallet.gui.legacycomponents.spinner

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.fenretia.wallet.gui.components.ComponentResources

class RedirectionSelectView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseSelectView(context, attrs, defStyleAttr) {

    /**
     * Listeners set on this view are attached to the inner text view, so they receive taps on the
     * text itself.
     */
    override fun setOnClickListener(l: View.OnClickListener?) {
        textView.setOnClickListener(l)
    }

    init {
        // Passing null clears any click handler on the container's end icon.
        container.setEndIconOnClickListener(null)
        // Requests focus on touch without consuming the event
        textView.setOnTouchListener { view, motionEvent ->
            val action = motionEvent.action
            // The first touch only moves focus here; the click is still handled, so a single tap
            // both focuses and clicks.
            if (action == MotionEvent.ACTION_DOWN && !view.hasFocus()) {
                view.requestFocus()
            }
            return@setOnTouchListener false
        }

        val a = context.theme.obtainStyledAttributes(
            attrs,
            ComponentResources.styleable.MaterialRedirectionSpinner,
            defStyleAttr,
            0
        )
        // getString returns null when the attribute is unset, which leaves the text empty.
        textView.setText(a.getString(ComponentResources.styleable.MaterialRedirectionSpinner_text))
        // The TypedArray must be recycled after the last read.
        a.recycle()
    }

    var text: CharSequence?
        get() = textView.text
        set(value) {
            textView.setText(value)
        }
}
