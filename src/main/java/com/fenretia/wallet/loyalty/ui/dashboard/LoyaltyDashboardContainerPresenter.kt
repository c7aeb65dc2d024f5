package com.fenretia.wallet.loyalty.ui.dashboard

import com.fenretia.wallet.base.ui.BasePresenter
import app.model5.LoyaltyConfig
import app.auth3.ModelProvider as PresenterFacade

/**
 * Passes the loaded config straight to the view's showLoyaltyConfig, with no filtering or mapping
 * here.
 */
internal class LoyaltyDashboardContainerPresenter(
    presenterFacade: PresenterFacade
) : BasePresenter<LoyaltyConfigView>(presenterFacade), LoyaltyConfigReceiver {

    override fun onConfigReceived(loyaltyConfig: LoyaltyConfig) {
        applyOnView { showLoyaltyConfig(loyaltyConfig) }
    }
}
