package com.fenretia.wallet.risk.ui.pep

import com.fenretia.wallet.risk.ui.pep.PepDeclarationView
/** Shows the generic error state. */
object ShowErrorAction : (PepDeclarationView) -> Unit {
    /**
     * Stateless object, so the same instance is reused for every error.
     */
    override fun invoke(v: PepDeclarationView) {
        v.showError()
    }
}
