package com.fenretia.wallet.risk.ui.pep

import com.fenretia.wallet.risk.ui.pep.PepDeclarationView
import result.ActivityResult2

/** Hides the info and shows the PEP status from a successful result. */
class ShowPepStatusAction(private val result: ActivityResult2) : (PepDeclarationView) -> Unit {
    override fun invoke(v: PepDeclarationView) {
        v.hideInfo()
        // The result must be Success; any other ActivityResult2 subtype throws ClassCastException
        // here.
        v.showPepStatus((result as ActivityResult2.Success).payload.value)
    }
}
