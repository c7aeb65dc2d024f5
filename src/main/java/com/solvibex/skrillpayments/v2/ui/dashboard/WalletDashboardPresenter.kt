/*
 * Drives the wallet dashboard's navigation tabs and loyalty widget, with every view call going
 * through applyOnView. selectItem maps each tab to a view update inside launch. On start it marks
 * onboarding as shown, then opens or only highlights the crypto, prepaid and rewards tabs
 * depending on the PIN setting, whether the customer is loaded and loyalty eligibility. Sports
 * always opens. The rewards tab asks the loyalty interactor for the enrollment status and,
 * depending on it, updates points, triggers the widget click or does nothing. onCreate also
 * records push-notification status for analytics.
 */
package com.solvibex.skrillpayments.v2.ui.dashboard

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.solvibex.skrillpayments.v2.data.repository.LauncherSharedPreferences
import com.solvibex.skrillpayments.v2.domain.NotificationsAnalyticsEventInteractor
import com.solvibex.skrillpayments.v2.ui.dashboard.DashboardNavigation.ITEM_CRYPTO
import com.solvibex.skrillpayments.v2.ui.dashboard.DashboardNavigation.ITEM_DASHBOARD
import com.solvibex.skrillpayments.v2.ui.dashboard.DashboardNavigation.ITEM_PREPAID
import com.solvibex.skrillpayments.v2.ui.dashboard.DashboardNavigation.ITEM_REWARDS
import com.solvibex.skrillpayments.v2.ui.dashboard.DashboardNavigation.ITEM_SPORTS
import com.fenretia.wallet.base.ui.BasePresenter
import app.elrotia.EnrollmentStatus
import app.loyalty.flow.LoyaltyFlowInteractor
import app.model5.LoyaltyConfig
import app.customer.push.PushNotificationManager
import app.auth3.ModelProvider
import session.SessionStorage
import app.elsato.shared.MatchScreen
import com.solvibex.skrillpayments.v2.ui.dashboard.DashboardPresenterView as DashboardWidgetView
import com.solvibex.skrillpayments.v2.ui.dashboard.DashboardPresenter3 as LoyaltyDashboardView

class WalletDashboardPresenter internal constructor(
    private val launcherSharedPreferences: LauncherSharedPreferences,
    private val sessionStorage: SessionStorage,
    private val notificationsSharedApi: PushNotificationManager,
    private val loyaltyFlowInteractor: LoyaltyFlowInteractor,
    private val elsaToSharedApi: MatchScreen,
    private val notificationsAnalyticsEventInteractor: NotificationsAnalyticsEventInteractor,
    presenterFacade: ModelProvider
) : BasePresenter<DashboardWidgetView>(presenterFacade), LoyaltyDashboardView, DefaultLifecycleObserver {

    override fun selectItem(itemId: DashboardNavigation) {
        // All tab handling runs inside launch, so it can call suspending interactors.
        launch {
            // The when covers all five constants with no else branch, so adding a constant to
            // DashboardNavigation forces a new branch here.
            when (itemId) {
                ITEM_DASHBOARD -> showDashboard()
                ITEM_CRYPTO -> showCryptoPlaceholder()
                ITEM_PREPAID -> showRewards()
                ITEM_REWARDS -> handleRewardsTabClick()
                ITEM_SPORTS -> showSports()
            }
        }
    }

    private fun isRewardsEnabled(): Boolean {
        // A null customer, null profile settings or null flag all give false, so rewards open only
        // for an explicitly eligible customer.
        return sessionStorage.customer?.profileSettings?.isEligibleForLoyalty ?: false
    }

    override fun showLoyaltyPoints(loyaltyConfig: LoyaltyConfig?, loyaltyPoints: Long) {
        // Example: a null config with 120 points becomes LoyaltyConfig(points = 120) with the
        // other fields at their defaults. An existing config is copied, keeping its other fields
        // and replacing only points.
        val config = loyaltyConfig?.copy(
            points = loyaltyPoints
        ) ?: LoyaltyConfig(
            points = loyaltyPoints
        )
        applyOnView { applyLoyaltyConfig(config, this) }
    }

    private fun applyLoyaltyConfig(config: LoyaltyConfig, view: DashboardWidgetView) {
        view.showLoyaltyWidget(config)
    }

    override fun hideLoyaltyPoints() {
        // runCatching drops any failure from deregisterDevice, so it never reaches onError.
        launch { runCatching { notificationsSharedApi.deregisterDevice() } }
    }

    private fun showCryptoPlaceholder() = applyOnView {
        hideCryptoPlaceholder(this)
    }

    private fun hideCryptoPlaceholder(view: DashboardWidgetView) {
        view.refreshWidget()
    }

    private fun openCrypto() {
        // With a PIN enabled the crypto tab is opened; otherwise it is only highlighted.
        if (sessionStorage.isPinEnabled) applyOnView { navigateToCrypto(this) }
        else applyOnView { selectCrypto(this) }
    }

    private fun navigateToCrypto(view: DashboardWidgetView) {
        view.openNavigationItem(ITEM_CRYPTO)
    }

    private fun selectCrypto(view: DashboardWidgetView) {
        view.highlightItem(ITEM_CRYPTO)
    }

    private fun showDashboard() = applyOnView {
        refreshDashboard(this)
    }

    private fun refreshDashboard(view: DashboardWidgetView) {
        view.showWidget()
    }

    private fun openPrepaid() {
        // The prepaid tab opens only once the customer is loaded in the session; before that it is
        // just highlighted.
        if (sessionStorage.isCustomerLoaded()) applyOnView { navigateToPrepaid(this) }
        else applyOnView { selectPrepaid(this) }
    }

    private fun navigateToPrepaid(view: DashboardWidgetView) {
        view.openNavigationItem(ITEM_PREPAID)
    }

    private fun selectPrepaid(view: DashboardWidgetView) {
        view.highlightItem(ITEM_PREPAID)
    }

    private fun showRewards() = applyOnView {
        refreshRewards(this)
    }

    private fun refreshRewards(view: DashboardWidgetView) {
        view.hideLoyaltyWidget()
    }

    private fun handleRewardsTabClick() {
        // This launch runs nested inside the coroutine that selectItem already started.
        launch {
            // Failures from startLoyaltyFlow go to handleError instead of escaping launch.
            runCatching {
                loyaltyFlowInteractor.startLoyaltyFlow()
            }.onSuccess { result ->
                when (result) {

                    is EnrollmentStatus.UserIsEnrolledWithPoints -> {
                        applyOnView {
                            updateLoyaltyPoints(result.points)
                        }
                    }

                    EnrollmentStatus.UserNotEligible -> {
                        //no-op
                    }

                    EnrollmentStatus.UserNotEnrolled -> {
                        applyOnView {
                            onWidgetClicked()
                        }
                    }
                }
            }.onFailure {
                // The thrown exception itself is passed on, so the view's error handling sees the
                // original cause.
                onError(it)
            }
        }
    }

    private fun openRewards() {
        // Ineligible or unknown customers see the rewards tab highlighted but not opened.
        if(isRewardsEnabled()) applyOnView { navigateToRewards(this) }
        else applyOnView { selectRewards(this) }
    }

    private fun selectRewards(view: DashboardWidgetView) {
        view.highlightItem(ITEM_REWARDS)
    }

    private fun navigateToRewards(view: DashboardWidgetView) {
        view.openNavigationItem(ITEM_REWARDS)
    }

    private fun openSports() = applyOnView {
        navigateToSports(this)
    }

    private fun navigateToSports(view: DashboardWidgetView) {
        view.openNavigationItem(ITEM_SPORTS)
    }

    private fun showSports() {
        // The shared sports screen is refreshed before the view hides the dashboard widget.
        elsaToSharedApi.refresh()
        applyOnView { refreshSports(this) }
    }

    private fun refreshSports(view: DashboardWidgetView) {
        view.hideWidget()
    }

    override fun onCreate(owner: LifecycleOwner) {
        // The qualifier selects BasePresenter's onCreate over DefaultLifecycleObserver's default
        // one. The analytics event is sent on every onCreate.
        super<BasePresenter>.onCreate(owner)
        notificationsAnalyticsEventInteractor.trackPushNotificationStatus()
    }

    override fun onStart(owner: LifecycleOwner) {
        super<BasePresenter>.onStart(owner)
        // Set on every start, so the flag stays true after the first time the dashboard is shown.
        launcherSharedPreferences.isOnboardingShown = true
        // Each call issues its own view update, in the order crypto, prepaid, rewards, then
        // sports.
        openCrypto()
        openPrepaid()
        openRewards()
        openSports()
    }
}
