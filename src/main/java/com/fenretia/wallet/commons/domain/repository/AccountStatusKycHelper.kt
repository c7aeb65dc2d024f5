/*
 * Answers two questions about a KycStatus by comparing its idVerification, mroifVerification and
 * addressVerification strings, ignoring case, against "INCOMPLETE" and "IN_REVIEW". requiresAction
 * and isInReviewOnly are the only public entry points. isInReviewOnly means a review is pending
 * and no action is required.
 */
package com.fenretia.wallet.commons.domain.repository

import kyc3.KycStatus

class AccountStatusKycHelper {

    private fun isStatusIncomplete(kycStatus: KycStatus): Boolean =
        kycStatus.addressVerification.equals(other = "INCOMPLETE", ignoreCase = true)

    /**
     * An incomplete id or mroif step does not count while id verification is in review.
     */
    private fun isIncompleteNotInReview(kycStatus: KycStatus): Boolean =
        !isInReview(kycStatus) && hasIncompleteStep(kycStatus)

    private fun isInReview(kycStatus: KycStatus): Boolean = kycStatus.idVerification.equals(
        other = "IN_REVIEW",
        ignoreCase = true,
    )

    private fun hasIncompleteStep(kycStatus: KycStatus): Boolean = kycStatus.idVerification.equals(
        other = "INCOMPLETE",
        ignoreCase = true,
    ) ||
        kycStatus.mroifVerification.equals(
            other = "INCOMPLETE",
            ignoreCase = true,
        )

    fun requiresAction(kycStatus: KycStatus): Boolean =
        isIncompleteNotInReview(kycStatus) || isStatusIncomplete(kycStatus)

    private fun hasReviewPending(kycStatus: KycStatus): Boolean =
        kycStatus.idVerification.equals(other = "IN_REVIEW", ignoreCase = true) ||
            kycStatus.mroifVerification.equals(other = "IN_REVIEW", ignoreCase = true) ||
            kycStatus.addressVerification.equals(
                other = "IN_REVIEW",
                ignoreCase = true,
            )

    /**
     * Example: id IN_REVIEW, mroif INCOMPLETE, address neither value. requiresAction is false
     * because id is in review, and hasReviewPending is true, so this returns true.
     */
    fun isInReviewOnly(kycStatus: KycStatus): Boolean = hasReviewPending(kycStatus) && !requiresAction(kycStatus)
}
