/*
 * Tells an AddressMascotView to show the message for a FAILED geo status.
 */
package com.fenretia.wallet.risk.ui.kyc.address

import contract.AddressMascotView

internal object ShowGeoFailed : (AddressMascotView) -> Unit {
    override fun invoke(view: AddressMascotView) {
        view.showGeoFailed()
    }
}
