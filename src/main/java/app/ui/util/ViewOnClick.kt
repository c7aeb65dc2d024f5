package app.ui.util

import android.view.View

/**
 * Click listener that hands the clicked view to [callback].
 */
fun View.onClick(callback: (View) -> Unit) {
    setOnClickListener { callback(it) }
}

/**
 * Infix form of a plain click listener, as callers write `view clickListener { ... }`.
 */
infix fun View.clickListener(action: () -> Unit) {
    setOnClickListener { action() }
}
