/*
 * Picks the one requirement action to offer from a KYC status and whether the user has an eligible
 * deposit.
 */
package app.benefits

import app.vip.levels.KycStatus
import app.vip.levels.RequirementAction

class KycActionResolver {

    fun resolveAction(kycStatus: KycStatus, hasEligibleDeposit: Boolean): RequirementAction {
        val isNotVerified = kycStatus == KycStatus.NOT_VERIFIED
        // Branch order matters: NOT_VERIFIED with no eligible deposit gives LEARN_MORE rather than
        // ADD_MONEY, and every status other than NOT_VERIFIED counts as verified.
        return when {
            isNotVerified && !hasEligibleDeposit -> RequirementAction.LEARN_MORE
            !hasEligibleDeposit -> RequirementAction.ADD_MONEY
            isNotVerified -> RequirementAction.VERIFY_IDENTITY
            else -> RequirementAction.ALREADY_APPLIED
        }
    }

}
