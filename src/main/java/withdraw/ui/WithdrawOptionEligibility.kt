/*
 * Decides whether a withdraw option can be used. It must be flagged eligible, and it must also
 * pass both the bank-account (BAV) and KYC checks. Each check accepts only a single status value.
 */
package withdraw.ui

import app.withdraw.WithdrawOption

class WithdrawOptionEligibility {
    /**
     * The checks short-circuit in order, so an ineligible option never has its statuses read.
     */
    fun isWithdrawable(withdrawOption: WithdrawOption): Boolean =
        withdrawOption.isEligible && isRequirementMet(withdrawOption) && isVerified(withdrawOption)

    /**
     * UNKNOWN counts as not met here, even though WithdrawDisclaimerMapper shows no disclaimer for
     * it.
     */
    private fun isRequirementMet(option: WithdrawOption): Boolean = when (option.bavStatus) {
        WithdrawOption.BavStatus.REQUIRED,
        WithdrawOption.BavStatus.IN_PROGRESS,
        WithdrawOption.BavStatus.UNKNOWN -> false
        WithdrawOption.BavStatus.IRRELEVANT -> true
    }

    private fun isVerified(option: WithdrawOption): Boolean = when (option.kycStatus) {
        WithdrawOption.KycStatus.ID_AND_MROIF_REQUIRED,
        WithdrawOption.KycStatus.ADDRESS_REQUIRED,
        WithdrawOption.KycStatus.FULL_REQUIRED,
        WithdrawOption.KycStatus.IN_PROGRESS,
        WithdrawOption.KycStatus.UNKNOWN -> false
        WithdrawOption.KycStatus.OK -> true
    }
}
