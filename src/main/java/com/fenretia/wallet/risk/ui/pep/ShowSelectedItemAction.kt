package com.fenretia.wallet.risk.ui.pep

import pepdata.PepDataModel
import com.fenretia.wallet.risk.ui.pep.PepDeclarationView
/** Shows the selected item of the PEP data. */
class ShowSelectedItemAction(private val data: PepDataModel) : (PepDeclarationView) -> Unit {
    override fun invoke(v: PepDeclarationView) {
        // The item is read from data on each call, not at construction.
        v.showSelectedItem(data.selectedItem())
    }
}
