/*
 * Stateless view action that calls only resetForm; its body matches ViewJwResetAction exactly.
 */
package com.fenretia.wallet.risk.ui.pep

import com.fenretia.wallet.risk.ui.pep.PepDeclarationView
/** Resets the form. */
object ViewJwAction : (PepDeclarationView) -> Unit {
    override fun invoke(v: PepDeclarationView) {
        v.resetForm()
    }
}
