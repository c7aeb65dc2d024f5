/*
 * Tells an AddressMascotView to show address verification; chosen when the geo flow applies.
 */
package com.fenretia.wallet.risk.ui.kyc.address

import contract.AddressMascotView

internal object ShowVerifyingAddress : (AddressMascotView) -> Unit {
    override fun invoke(view: AddressMascotView) {
        view.showVerifyingAddress()
    }
}
