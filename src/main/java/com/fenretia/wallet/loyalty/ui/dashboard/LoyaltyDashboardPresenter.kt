/*
 * Drives the loyalty dashboard view from a LoyaltyConfig and user events, routing every view
 * change through applyOnView. loadDashboard is the entry point: it shows the given points and then
 * refreshes them from the repository, removes the redeem tab when that flow is disabled, picks
 * back or profile navigation, and records a dashboard-shown event.
 */
package com.fenretia.wallet.loyalty.ui.dashboard

import activityresult.isUsTerritory
import activityresult.runIfFalse
import activityresult.runIfTrue
import android.content.res.Resources
import app.auth3.ModelProvider
import app.format.formatLong
import app.model5.LoyaltyConfig
import app.mvp.MvpPresenter
import app.resources7.R
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.loyalty.domain.interactor.LoyaltyTrackingInteractor
import com.fenretia.wallet.loyalty.domain.repository.LoyaltyRepository
import wallet.model.TransactionCategory.LOYALTY_REDEEM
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
     * When the flow is enabled no view call is made, so the redeem tab stays; a disabled flow
     * removes it.
     */
    private fun showRedeemIfEnabled() {
        if (!disabledFlowsProvider.isFlowEnabled(LOYALTY_REDEEM)) applyOnView { removeRedeemTab() }
    }

    /**
     * The passed value shows at once; the repository result replaces it only on success, since
     * runCatching drops any failure and leaves the first value in place.
     */
    private fun handlePoints(loyaltyPoints: Long?) {
        showPoints(loyaltyPoints)
        launch {
            runCatching { loyaltyRepository.getLoyaltyInfo() }
                .onSuccess { showPoints(it.points) }
        }
    }

    /**
     * Any non-null count, including 0, is formatted with formatLong into the placeholder string;
     * only null hides the balance.
     */
    private fun showPoints(loyaltyPoints: Long?) {
        loyaltyPoints?.also { points ->
            applyOnView { showAccountBalance(resources.getString(R.string.loyalty_walletPointsTextView_placeholder, points.formatLong())) }
        } ?: run {
            applyOnView {
                hideAccountBalance()
            }
        }
    }

    /**
     * onBackArrowShown goes to runIfTrue and onBackArrowHidden to runIfFalse; the first asks the
     * view for back navigation, the second for the profile entry.
     */
    private fun observeBackArrow(shouldShowBackArrow: Boolean) {
        shouldShowBackArrow
            .runIfTrue(::onBackArrowShown)
            .runIfFalse(::onBackArrowHidden)
    }

    private fun onBackArrowShown(shown: Boolean) {
        applyOnView {
            showBackNavigation()
        }
    }

    private fun onBackArrowHidden(hidden: Boolean) {
        applyOnView {
            showProfileNavigation()
        }
    }

    /**
     * The nullable position goes straight to the mapper, which decides the tab, null included.
     */
    override fun onTabPositionChanged(position: Int?) {
        loyaltyDashboardTabMapper.fromPosition(position).also { tab ->
            applyOnView { setTab(tab) }
        }
    }

    override fun loadDashboard(loyaltyConfig: LoyaltyConfig, shouldShowBackArrow: Boolean) {
        handlePoints(loyaltyConfig.points)
        showRedeemIfEnabled()
        observeBackArrow(shouldShowBackArrow)
        loyaltyTrackingInteractor.trackDashboardShown()
    }

    override fun onProfileClicked() {
        applyOnView { openUserProfile() }
    }

    /**
     * Which of two FAQ pages opens depends on whether isUsTerritory accepts the phone number held
     * in session storage.
     */
    override fun onMenuActionClicked() {
        if (isUsTerritory(sessionStorage.getPhoneNumber())) {
            applyOnView { openWebPage("https://www.wallet.example/en-us/rewards/faq/") }
        } else {
            applyOnView { openWebPage("https://www.wallet.example/en/rewards/faq/") }
        }
    }
}

/**
 * The calls a dashboard view makes into its presenter; LoyaltyDashboardPresenter implements each
 * one.
 */
interface LoyaltyDashboardPresenterContract : MvpPresenter<LoyaltyDashboardView> {

    fun onTabPositionChanged(position: Int?)

    fun loadDashboard(loyaltyConfig: LoyaltyConfig, shouldShowBackArrow: Boolean)

    fun onProfileClicked()

    fun onMenuActionClicked()
}
