/*
 * Stateless command, applied from onMascotCloseClick, that tells an AddressMascotView to close.
 */
package com.fenretia.wallet.risk.ui.kyc.address

import contract.AddressMascotView

internal object CloseMascotScreen : (AddressMascotView) -> Unit {
    override fun invoke(view: AddressMascotView) {
        view.close()
    }
}
