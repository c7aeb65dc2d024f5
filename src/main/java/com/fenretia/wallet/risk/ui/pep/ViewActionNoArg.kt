package com.fenretia.wallet.risk.ui.pep

import com.fenretia.wallet.risk.ui.pep.PepDeclarationView
/** Clears the PEP status on the view. */
object ViewActionNoArg : (PepDeclarationView) -> Unit {
    /**
     * Stateless object, so one shared instance serves every view.
     */
    override fun invoke(v: PepDeclarationView) {
        v.clearPepStatus()
    }
}
