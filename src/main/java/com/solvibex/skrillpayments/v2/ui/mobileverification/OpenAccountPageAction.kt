/*
 * Clears the code input, then opens a fixed account web page through the view's openUrl; posted
 * for SCA registration's alternative option.
 */
package com.solvibex.skrillpayments.v2.ui.mobileverification

import com.fenretia.wallet.activation.ui.sca.ScaView
internal object OpenAccountPageAction : (ScaView) -> Unit {
    override fun invoke(view: ScaView) {
        view.clearInput()
        view.openUrl("https://account.wallet.example/")
    }
}
