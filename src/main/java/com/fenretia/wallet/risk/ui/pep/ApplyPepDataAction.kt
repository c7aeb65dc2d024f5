package com.fenretia.wallet.risk.ui.pep

import pepdata.PepDataModel
import com.fenretia.wallet.risk.ui.pep.PepDeclarationView
/**
 * Shows the PEP data, sets both field values and enables submitting.
 */
class ApplyPepDataAction(
    private val data: PepDataModel,
    private val first: String,
    private val second: String,
) : (PepDeclarationView) -> Unit {
    override fun invoke(v: PepDeclarationView) {
        v.showPepData(data)
        v.setFieldValues(first, second)
        // Submit is enabled last, after the data and both field values are on the view.
        v.enableSubmit()
    }
}
