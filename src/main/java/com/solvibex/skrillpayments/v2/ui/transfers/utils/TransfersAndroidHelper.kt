package com.solvibex.skrillpayments.v2.ui.transfers.utils

import android.view.View
import app.image.fadeIn

/**
 * View helpers for the transfers screen.
 */
object TransfersAndroidHelper {

    /** Animates the view's alpha up to fully opaque. */
    @JvmStatic
    fun fadeIn(view: View) {
        view.fadeIn()
    }
}
