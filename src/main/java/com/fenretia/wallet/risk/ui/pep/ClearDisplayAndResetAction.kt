package com.fenretia.wallet.risk.ui.pep

import com.fenretia.wallet.risk.ui.pep.PepDeclarationView
/**
 * Clears the display value and the display, and resets field validation.
 */
object ClearDisplayAndResetAction : (PepDeclarationView) -> Unit {
    /**
     * Unlike ResetAndClearAction, field errors stay while the display value is cleared.
     */
    override fun invoke(v: PepDeclarationView) {
        v.clearDisplayValue()
        v.clearDisplay()
        v.resetFieldValidation()
    }
}
