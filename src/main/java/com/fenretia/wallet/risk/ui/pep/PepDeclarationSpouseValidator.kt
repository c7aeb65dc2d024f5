package com.fenretia.wallet.risk.ui.pep

/** PEP declaration spouse validator: passes when a value is present. */
class PepDeclarationSpouseValidator {

    /**
     * A false answer passes; the check fails only when data is null.
     */
    suspend operator fun invoke(data: Boolean?): Boolean =
        data != null
}
