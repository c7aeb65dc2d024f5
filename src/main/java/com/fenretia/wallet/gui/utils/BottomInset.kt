package com.fenretia.wallet.gui.utils

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.updatePadding

/**
 * Material's bottom navigation pads itself by the bottom system-bar inset. The host screen already
 * pads its content for the system bars (applySystemBarInsets), so that extra padding is reset.
 */
fun View.resetBottomInset() {
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, windowInsets ->
        view.updatePadding(bottom = 0)
        windowInsets
    }
}
