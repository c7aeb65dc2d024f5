package com.fenretia.wallet.risk.ui.pep

/** Second PEP declaration spouse validator: passes when a value is present. */
class PepDeclarationSpouseCompletionValidator {

    /**
     * Same rule as PepDeclarationSpouseValidator: only a null value fails.
     */
    suspend operator fun invoke(data: Boolean?): Boolean =
        data != null
}
