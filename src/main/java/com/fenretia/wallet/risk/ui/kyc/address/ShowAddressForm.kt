/*
 * Tells an AddressMascotView to show the address form; used outside the geo flow.
 */
package com.fenretia.wallet.risk.ui.kyc.address

import contract.AddressMascotView

internal object ShowAddressForm : (AddressMascotView) -> Unit {
    override fun invoke(view: AddressMascotView) {
        view.showAddressForm()
    }
}
