/*
 * Opens a fixed support web page through openExternalUrl; the presenter's loadSupport posts it.
 */
package com.solvibex.skrillpayments.v2.ui.mobileverification

import com.fenretia.wallet.activation.ui.sca.ScaView
internal object OpenSupportPageAction : (ScaView) -> Unit {
    override fun invoke(view: ScaView) {
        view.openExternalUrl("https://www.wallet.example/en/support/")
    }
}
