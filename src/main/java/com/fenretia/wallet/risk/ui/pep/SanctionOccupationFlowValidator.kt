package com.fenretia.wallet.risk.ui.pep

/** Second sanction occupation validator: passes when a value is present. */
class SanctionOccupationFlowValidator {

    /**
     * Null means unanswered and fails; false is still a valid answer.
     */
    suspend operator fun invoke(data: Boolean?): Boolean =
        data != null
}
