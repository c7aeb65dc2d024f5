/*
 * Stateless command that tells an AddressView to show address success.
 */
package com.fenretia.wallet.risk.ui.kyc.address

import contract.AddressView

internal object ShowAddressSuccess : (AddressView) -> Unit {
    override fun invoke(view: AddressView) {
        view.showAddressSuccess()
    }
}
