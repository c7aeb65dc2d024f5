/*
 * Turns the loyalty enrollment outcome into card states on the view and answers taps on the card.
 * loadLoyaltyInfo runs the flow inside the presenter's scope and maps the returned status to a
 * single view call. Any thrown error falls back to the unavailable state. Both tap handlers open
 * the loyalty configuration, and only a points tap is also tracked.
 */
package app.loyalty.ui

import app.auth3.ModelProvider
import app.loyalty.flow.LoyaltyFlowInteractor
import app.model5.LoyaltyConfig
import app.elrotia.EnrollmentStatus
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.loyalty.domain.interactor.LoyaltyTrackingInteractor

/**
 * [LoyaltyCardPresenter] is responsible for managing all the logic behind Loyalty card
 */
class LoyaltyCardPresenter(
    presenterFacade: ModelProvider,
    private val loyaltyFlowInteractor: LoyaltyFlowInteractor,
    private val loyaltyTrackingInteractor: LoyaltyTrackingInteractor
) : BasePresenter<LoyaltyCardActions>(presenterFacade), LoyaltyCardContract {

    /**
     * Each handled status maps to one view state: enrolled users see their balance, users who are
     * not enrolled get the retry state, and ineligible users see loyalty as unavailable.
     */
    private fun handleFlowEvent(event: EnrollmentStatus) {
        when(event) {
            is EnrollmentStatus.UserIsEnrolledWithPoints -> {
                applyOnView { showPoints(event.points) }
            }
            is EnrollmentStatus.UserNotEnrolled -> {
                applyOnView { showLoyaltyRetry() }
            }
            is EnrollmentStatus.UserNotEligible -> {
                applyOnView { showLoyaltyUnavailable() }
            }
        }
    }

    override fun loadLoyaltyInfo() {
        launchInScope {
            // runCatching also catches exceptions from the suspending flow call, so a failure ends
            // in the unavailable state instead of propagating out of the coroutine.
            kotlin.runCatching {
                loyaltyFlowInteractor.startLoyaltyFlow()
            }
                .onSuccess(::handleFlowEvent)
                .onFailure {
                    applyOnView { showLoyaltyUnavailable() }
                }
        }
    }

    override fun onLearnMoreClicked() {
        // Only this path sets shouldOpenDashboardAfterEnroll. The points path passes only the
        // balance.
        applyOnView { showLoyaltyConfig(LoyaltyConfig(shouldOpenDashboardAfterEnroll = true)) }
    }

    override fun onPointsEarned(points: Long) {
        applyOnView {
            showLoyaltyConfig(
                loyaltyConfig = LoyaltyConfig(
                    points = points
                )
            )
        }

        // The tracking call sits outside applyOnView, so it does not depend on that block running.
        loyaltyTrackingInteractor.trackPointBalanceCardTap()
    }
}
