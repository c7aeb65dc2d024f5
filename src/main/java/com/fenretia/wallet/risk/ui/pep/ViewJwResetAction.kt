/*
 * Stateless view action that calls only resetForm, the same single call ViewJwAction makes.
 */
package com.fenretia.wallet.risk.ui.pep

import com.fenretia.wallet.risk.ui.pep.PepDeclarationView
/** Resets the form. */
object ViewJwResetAction : (PepDeclarationView) -> Unit {
    override fun invoke(v: PepDeclarationView) {
        v.resetForm()
    }
}
