/*
 * Works out a customer's loyalty enrollment state from session profile settings and repository
 * data. It also loads deposit incentive rewards and maps them to a UI model. startLoyaltyFlow is
 * the shared entry point. Both boolean checks call it, so each check can trigger its own
 * repository fetch and nothing is cached between calls.
 */
package app.loyalty.flow

import app.incentives.ui.IncentiveUiMapper
import app.points.LoyaltyInfo
import app.elrotia.EnrollmentStatus
import app.rewards.model.IncentiveDepositConfirmationUiModel
import com.fenretia.wallet.loyalty.domain.repository.LoyaltyRepository
import java.math.BigDecimal
import session.SessionStorage

class LoyaltyFlowInteractor(
    private val loyaltyRepository: LoyaltyRepository,
    private val sessionStorage: SessionStorage,
    private val incentiveMapper: IncentiveUiMapper
) {

    /**
     * Eligible and enrolled gives UserIsEnrolledWithPoints with the repository's points. Eligible
     * but not enrolled gives UserNotEnrolled. Any ineligible user gives UserNotEligible, whatever
     * their enrollment flag.
     */
    private fun resolveFlowState(loyaltyInfo: LoyaltyInfo): EnrollmentStatus =
        when {
            loyaltyInfo.isEligible && loyaltyInfo.isEnrolled ->
                EnrollmentStatus.UserIsEnrolledWithPoints(loyaltyInfo.points)

            loyaltyInfo.isEligible && loyaltyInfo.isEnrolled.not() ->
                EnrollmentStatus.UserNotEnrolled

            else ->
                EnrollmentStatus.UserNotEligible
        }

    /**
     * True for any eligible user, enrolled or not.
     */
    suspend fun isLoyaltyEligibleAndEnabled(): Boolean =
        startLoyaltyFlow().let {
            it is EnrollmentStatus.UserIsEnrolledWithPoints || it is EnrollmentStatus.UserNotEnrolled
        }

    suspend fun isUserEnrolled(): Boolean =
        startLoyaltyFlow() is EnrollmentStatus.UserIsEnrolledWithPoints

    suspend fun startLoyaltyFlow(): EnrollmentStatus {
        val locPrfSettings = sessionStorage.customer?.profileSettings
        // Defaults to true when there is no customer or no profile settings in the session, so the
        // repository is still consulted. Only an explicit false skips the fetch.
        val isLoyaltyMockEnabled = if (locPrfSettings != null) locPrfSettings.isEligibleForLoyalty else true
        return if (isLoyaltyMockEnabled) {
            val loyaltyInfo = loyaltyRepository.getLoyaltyInfo()
            resolveFlowState(loyaltyInfo)
        } else {
            EnrollmentStatus.UserNotEligible
        }
    }

    suspend fun loadLoyaltyRedeemIncentiveForDeposit(
        amount: BigDecimal,
        currency: String,
        paymentOption: String
    ): IncentiveDepositConfirmationUiModel {
        // The request arguments go straight to the repository, and the mapper receives the
        // response's fields unchanged.
        val rewards = loyaltyRepository.getDepositIncentiveRewards(amount, currency, paymentOption)
        return incentiveMapper.toUiState(
            incentiveStatus = rewards.incentiveStatus,
            points = rewards.totalPoints,
            rewards = rewards.rewards,
            additionalPoints = rewards.additionalPoints,
        )
    }
}
