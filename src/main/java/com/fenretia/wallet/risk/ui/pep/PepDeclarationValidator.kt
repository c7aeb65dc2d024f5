package com.fenretia.wallet.risk.ui.pep

/** PEP declaration validator: passes when a value is present. */
class PepDeclarationValidator {

    /**
     * True and false both pass; only a missing answer fails.
     */
    suspend operator fun invoke(data: Boolean?): Boolean =
        data != null
}
