package com.fenretia.wallet.risk.ui.pep

/** Sanction occupation validator: passes when a value is present. */
class SanctionOccupationValidator {

    /**
     * Only null fails; true and false both count as answered.
     */
    suspend operator fun invoke(data: Boolean?): Boolean =
        data != null
}
