/*
 * Stateless command that tells an AddressView to hide its address loading indicator.
 */
package com.fenretia.wallet.risk.ui.kyc.address

import contract.AddressView

internal object HideAddressLoading : (AddressView) -> Unit {
    override fun invoke(view: AddressView) {
        view.hideAddressLoading()
    }
}
