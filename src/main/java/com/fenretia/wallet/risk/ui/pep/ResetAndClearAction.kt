package com.fenretia.wallet.risk.ui.pep

import com.fenretia.wallet.risk.ui.pep.PepDeclarationView
/** Clears field errors and the display, and resets field validation. */
object ResetAndClearAction : (PepDeclarationView) -> Unit {
    /**
     * Spouse fields are left as they are; ResetAllFieldsAction clears them too.
     */
    override fun invoke(v: PepDeclarationView) {
        v.clearFieldErrors()
        v.clearDisplay()
        v.resetFieldValidation()
    }
}
