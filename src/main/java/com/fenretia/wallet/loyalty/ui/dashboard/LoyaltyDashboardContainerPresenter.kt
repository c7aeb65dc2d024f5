package com.fenretia.wallet.loyalty.ui.dashboard

import com.fenretia.wallet.base.ui.BasePresenter
import contract.LoyaltyDashboardContainerMvpPresenter
import contract.LoyaltyDashboardContainerView
import app.model5.LoyaltyConfig
import app.auth3.ModelProvider as PresenterFacade

/**
 * Passes the loaded config straight to the view's setupDashboard, with no filtering or mapping
 * here.
 */
internal class LoyaltyDashboardContainerPresenter(
    presenterFacade: PresenterFacade
) : BasePresenter<LoyaltyDashboardContainerView>(presenterFacade), LoyaltyDashboardContainerMvpPresenter {

    override fun onLoyaltyConfigLoaded(loyaltyConfig: LoyaltyConfig) {
        applyOnView { setupDashboard(loyaltyConfig) }
    }
}
