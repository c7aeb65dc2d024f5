package com.fenretia.wallet.risk.ui.pep

import com.fenretia.wallet.risk.ui.pep.PepDeclarationView
/** Clears field errors, spouse fields and the display, and resets field validation. */
object ResetAllFieldsAction : (PepDeclarationView) -> Unit {
    /**
     * Differs from ResetAndClearAction only by also clearing the spouse fields.
     */
    override fun invoke(v: PepDeclarationView) {
        v.clearFieldErrors()
        v.clearSpouseFields()
        v.clearDisplay()
        v.resetFieldValidation()
    }
}
