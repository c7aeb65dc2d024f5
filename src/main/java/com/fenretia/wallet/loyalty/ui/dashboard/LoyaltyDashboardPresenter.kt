package com.fenretia.wallet.loyalty.ui.dashboard

import activityresult.isUsTerritory
import activityresult.runIfFalse
import activityresult.runIfTrue
import android.content.res.Resources
import app.auth3.ModelProvider
import app.format.formatLong
import app.model5.LoyaltyConfig
import app.resources7.R
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.loyalty.domain.interactor.LoyaltyTrackingInteractor
import com.fenretia.wallet.loyalty.domain.repository.LoyaltyRepository
import flows.AppFlow.LOYALTY_REDEEM
import session.FlowValidator
import session.SessionStorage
import tabs.BottomTabMapper

class LoyaltyDashboardPresenter(
    presenterFacade: ModelProvider,
    private val resources: Resources,
    private val sessionStorage: SessionStorage,
    private val disabledFlowsProvider: FlowValidator,
    private val loyaltyTrackingInteractor: LoyaltyTrackingInteractor,
    private val loyaltyDashboardTabMapper: BottomTabMapper,
    private val loyaltyRepository: LoyaltyRepository,
) : BasePresenter<LoyaltyDashboardView>(presenterFacade), LoyaltyDashboardPresenterContract {

    /**
     * When the flow is disabled no view call is made, so the button keeps whatever state the view
     * already had.
     */
    private fun showRedeemIfEnabled() {
        if (disabledFlowsProvider.isEnabled(LOYALTY_REDEEM)) applyOnView { showRedeemButton() }
    }

    /**
     * The passed points show at once, then the repository value replaces them; a failed fetch is
     * swallowed and leaves the first value on screen.
     */
    private fun handlePoints(loyaltyPoints: Long?) {
        showPoints(loyaltyPoints)
        launch {
            runCatching { loyaltyRepository.getLoyaltyInfo() }
                .onSuccess { showPoints(it.points) }
        }
    }

    /**
     * Null points show the no-points state rather than zero.
     */
    private fun showPoints(loyaltyPoints: Long?) {
        loyaltyPoints?.also {
            applyOnView { showPointsText(resources.getString(R.string.loyalty_walletPointsTextView_placeholder, it.formatLong())) }
        } ?: run {
            applyOnView {
                showNoPoints()
            }
        }
    }

    private fun observeBackArrow(shouldShowBackArrow: Boolean) {
        shouldShowBackArrow
            .runIfTrue(::onBackArrowShown)
            .runIfFalse(::onBackArrowHidden)
    }

    private fun onBackArrowShown(shown: Boolean) {
        applyOnView {
            showBackArrowView()
        }
    }

    private fun onBackArrowHidden(hidden: Boolean) {
        applyOnView {
            hideBackArrowView()
        }
    }

    /**
     * The position may be null; the mapper decides which tab that gives.
     */
    override fun onTabSelected(position: Int?) {
        loyaltyDashboardTabMapper.fromPosition(position).also { tab ->
            applyOnView { showTab(tab) }
        }
    }

    override fun onLoyaltyConfig(loyaltyConfig: LoyaltyConfig, shouldShowBackArrow: Boolean) {
        handlePoints(loyaltyConfig.points)
        showRedeemIfEnabled()
        observeBackArrow(shouldShowBackArrow)
        loyaltyTrackingInteractor.trackDashboardShown()
    }

    override fun onRefresh() {
        applyOnView { refresh() }
    }

    /**
     * The territory comes from the session phone number; US numbers get the en-us FAQ page, all
     * others the generic English one.
     */
    override fun onFaqClicked() {
        if (sessionStorage.phoneNumber.isUsTerritory) {
            applyOnView { openUrl("https://www.wallet.example/en-us/rewards/faq/") }
        } else {
            applyOnView { openUrl("https://www.wallet.example/en/rewards/faq/") }
        }
    }
}
