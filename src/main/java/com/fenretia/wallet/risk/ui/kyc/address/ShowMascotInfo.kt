/*
 * Tells an AddressMascotView to show mascot info; applied from onMascotInfoClick.
 */
package com.fenretia.wallet.risk.ui.kyc.address

import contract.AddressMascotView

internal object ShowMascotInfo : (AddressMascotView) -> Unit {
    override fun invoke(view: AddressMascotView) {
        view.showMascotInfo()
    }
}
