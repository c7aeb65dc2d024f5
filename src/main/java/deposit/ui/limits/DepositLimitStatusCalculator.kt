/*
 * Picks one of four KycLimitStatus values by comparing the linked instrument count with the
 * MaxCards limit that matches the user's KYC state.
 */
package deposit.ui.limits

import deposit6.MaxCards
import deposit.instruments.model.KycLimitStatus

class DepositLimitStatusCalculator {
    fun resolveLimitStatus(
        maxCards: MaxCards,
        isKycVerified: Boolean,
        instrumentsCount: Int,
    ): KycLimitStatus {
        val maxLinkedCardsForKycApprovedUsers = maxCards.verified
        val maxLinkedCardsForKycNotApprovedUsers = maxCards.notVerified

        // A count equal to the limit counts as reached. Example: with verified = 3, a verified
        // user with 3 instruments gets VERIFIED_LIMIT_REACHED and one with 2 gets NOT_REACHED.
        // With notVerified = 0, an unverified user is at the limit even with no instruments.
        return when {
            isKycVerified && instrumentsCount >= maxLinkedCardsForKycApprovedUsers -> {
                KycLimitStatus.KYC_VERIFIED_LIMIT_REACHED
            }

            isKycVerified && instrumentsCount < maxLinkedCardsForKycApprovedUsers -> {
                KycLimitStatus.KYC_VERIFIED_LIMIT_NOT_REACHED
            }

            !isKycVerified && instrumentsCount < maxLinkedCardsForKycNotApprovedUsers -> {
                KycLimitStatus.KYC_NOT_VERIFIED_LIMIT_NOT_REACHED
            }

            else -> {
                KycLimitStatus.KYC_NOT_VERIFIED_LIMIT_REACHED
            }
        }
    }
}
