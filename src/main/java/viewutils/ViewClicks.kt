package viewutils

import android.view.View

/**
 * Runs [action] when the view is clicked.
 */
fun View.setOnClick(action: () -> Unit) {
    setOnClickListener { action() }
}

/**
 * Runs [action] on click, ignoring taps that follow too quickly (see ViewClickHelper).
 */
fun View.setDebouncedClickListener(action: () -> Unit) {
    app.ui.util.ViewClickHelper.setDebouncedClickListener(this) { action() }
}
