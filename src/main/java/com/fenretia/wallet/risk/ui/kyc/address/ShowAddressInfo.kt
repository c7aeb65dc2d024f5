/*
 * Stateless command that tells an AddressView to show its address info.
 */
package com.fenretia.wallet.risk.ui.kyc.address

import contract.AddressView

internal object ShowAddressInfo : (AddressView) -> Unit {
    override fun invoke(view: AddressView) {
        view.showAddressInfo()
    }
}
