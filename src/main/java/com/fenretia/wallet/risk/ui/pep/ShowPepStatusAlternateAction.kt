package com.fenretia.wallet.risk.ui.pep

import com.fenretia.wallet.risk.ui.pep.PepDeclarationView
import result.ActivityResult2

/** Same as [ShowPepStatusAction] but with a different PEP status rendering path. */
class ShowPepStatusAlternateAction(private val result: ActivityResult2) : (PepDeclarationView) -> Unit {
    override fun invoke(v: PepDeclarationView) {
        v.hideInfo()
        // Requires a Success result; any other subtype throws ClassCastException after the info is
        // hidden.
        v.showPepStatusAlternate((result as ActivityResult2.Success).payload.value)
    }
}
