package com.fenretia.wallet.risk.ui.pep

import pepdata.PepDataModel
import com.fenretia.wallet.risk.ui.pep.PepDeclarationView
/** Shows item B of the PEP data. */
class ShowItemBAction(private val data: PepDataModel) : (PepDeclarationView) -> Unit {
    override fun invoke(v: PepDeclarationView) {
        // itemB is read when the action runs, not when it is built.
        v.showItemB(data.itemB())
    }
}
