/*
 * Tells an AddressMascotView to show the message for an UNKNOWN geo status.
 */
package com.fenretia.wallet.risk.ui.kyc.address

import contract.AddressMascotView

internal object ShowGeoUnknown : (AddressMascotView) -> Unit {
    override fun invoke(view: AddressMascotView) {
        view.showGeoUnknown()
    }
}
