package app.prepaidcard2

import android.view.View

/**
 * Runs [action] when the view is clicked.
 */
fun View.setOnClickAction(action: () -> Unit) {
    setOnClickListener { action() }
}
