/*
 * Tells an AddressMascotView to show the message for an INCOMPLETE geo status.
 */
package com.fenretia.wallet.risk.ui.kyc.address

import contract.AddressMascotView

internal object ShowGeoIncomplete : (AddressMascotView) -> Unit {
    override fun invoke(view: AddressMascotView) {
        view.showGeoIncomplete()
    }
}
