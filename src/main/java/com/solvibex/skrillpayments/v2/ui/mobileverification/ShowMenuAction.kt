package com.solvibex.skrillpayments.v2.ui.mobileverification

import android.view.Menu
import q8.ScaView

/**
 * Passes the menu to the view unchanged.
 */
internal class ShowMenuAction(private val menu: Menu) : (ScaView) -> Unit {
    override fun invoke(view: ScaView) {
        view.setupMenu(menu)
    }
}
