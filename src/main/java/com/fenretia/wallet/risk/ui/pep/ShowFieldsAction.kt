package com.fenretia.wallet.risk.ui.pep

import com.fenretia.wallet.risk.ui.pep.PepDeclarationView
/** Sets both field values on the view. */
class ShowFieldsAction(private val first: String, private val second: String) :
    (PepDeclarationView) -> Unit {
    /**
     * The values are fixed at construction, so every call sets the same pair.
     */
    override fun invoke(v: PepDeclarationView) {
        v.setFieldValues(first, second)
    }
}
