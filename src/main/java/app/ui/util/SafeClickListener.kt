package app.ui.util

import android.view.View

/**
 * Sets a click listener that drops rapidly repeated clicks (see [ThrottledClickListener]).
 */
fun View.setOnSafeClickListener(onSafeClick: (View) -> Unit) {
    setOnClickListener(ThrottledClickListener { view -> onSafeClick(view) })
}

/**
 * Plain click listener, the form most views and adapters call; use setOnSafeClickListener to drop
 * repeated taps.
 */
fun View.setClickListener(listener: View.OnClickListener) {
    setOnClickListener(listener)
}
