/*
 * Stateless view action that calls only clearDisplayValue, leaving field validation and other view
 * state alone.
 */
package com.fenretia.wallet.risk.ui.pep

import com.fenretia.wallet.risk.ui.pep.PepDeclarationView
/** Clears the display value. */
object ClearDisplayAction : (PepDeclarationView) -> Unit {
    override fun invoke(v: PepDeclarationView) {
        v.clearDisplayValue()
    }
}
