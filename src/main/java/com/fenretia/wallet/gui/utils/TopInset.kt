package com.fenretia.wallet.gui.utils

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.updatePadding

/**
 * Counterpart of resetBottomInset for the top edge: a view that pads itself by the top system-bar
 * inset (e.g. a CoordinatorLayout fitting system windows) inside a host that already pads its
 * content for the system bars gets that extra top padding reset.
 */
fun View.resetTopInset() {
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, windowInsets ->
        view.updatePadding(top = 0)
        windowInsets
    }
}
