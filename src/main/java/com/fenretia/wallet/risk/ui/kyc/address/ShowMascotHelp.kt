/*
 * Tells an AddressMascotView to show mascot help; applied from onMascotHelpClick.
 */
package com.fenretia.wallet.risk.ui.kyc.address

import contract.AddressMascotView

internal object ShowMascotHelp : (AddressMascotView) -> Unit {
    override fun invoke(view: AddressMascotView) {
        view.showMascotHelp()
    }
}
