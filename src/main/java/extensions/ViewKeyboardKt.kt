package extensions

import android.view.View

/**
 * Hides the soft keyboard shown for this view's window (the chat fragments call it on close).
 */
fun View.hideKeyboard() = com.fenretia.wallet.gui.utils.hideKeyboard(this)
