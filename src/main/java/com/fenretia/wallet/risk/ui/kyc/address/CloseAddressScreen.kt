/*
 * Stateless command that tells an AddressView to close itself when invoked.
 */
package com.fenretia.wallet.risk.ui.kyc.address

import contract.AddressView

internal object CloseAddressScreen : (AddressView) -> Unit {
    override fun invoke(view: AddressView) {
        view.close()
    }
}
