/*
 * Hands the menu received by the presenter's setupMenu back to the view's setupMenu.
 */
package com.solvibex.skrillpayments.v2.ui.mobileverification

import android.view.Menu
import com.fenretia.wallet.activation.ui.sca.ScaView
internal class ShowMenuAction(private val menu: Menu) : (ScaView) -> Unit {
    override fun invoke(view: ScaView) {
        view.setupMenu(menu)
    }
}
