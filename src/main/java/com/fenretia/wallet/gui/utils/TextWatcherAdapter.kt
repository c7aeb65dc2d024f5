/*
 * Implements every TextWatcher callback as a no-op, and the class is open so subclasses override
 * only the callbacks they need.
 */
package com.fenretia.wallet.gui.utils

import android.text.Editable
import android.text.TextWatcher

open class TextWatcherAdapter : TextWatcher {
    override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
        // Empty method
    }

    override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
        // Empty method
    }

    override fun afterTextChanged(editable: Editable?) {
        // Empty method
    }
}
