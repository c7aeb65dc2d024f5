package app.prepaidcard2

import android.view.View

/**
 * Runs [action] when the view is clicked.
 */
fun View.setOnClickAction(action: () -> Unit) {
    setOnClickListener { action() }
}

/**
 * Sets [listener] on [view]; each accepted click first plays the virtual-key haptic feedback.
 */
fun setOnClickListenerWithHapticFeedback(view: View, listener: View.OnClickListener) {
    view.setOnClickListener { clicked ->
        clicked.performHapticFeedback(android.view.HapticFeedbackConstants.VIRTUAL_KEY)
        listener.onClick(clicked)
    }
}

/**
 * Sets [listener], dropping clicks that come within 750 ms of the last accepted one. The first
 * click always goes through.
 */
fun View.setOnDebounceClickListener(listener: View.OnClickListener) {
    var lastClickTime: Long? = null
    setOnClickListener { clicked ->
        val now = android.os.SystemClock.elapsedRealtime()
        val last = lastClickTime
        if (last == null || now - last >= 750L) {
            lastClickTime = now
            listener.onClick(clicked)
        }
    }
}
