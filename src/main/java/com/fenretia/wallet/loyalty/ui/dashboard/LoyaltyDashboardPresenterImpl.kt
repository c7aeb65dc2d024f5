/*
 * Passes each received loyalty configuration straight to its attached view through the base
 * presenter's applyOnView.
 */
package com.fenretia.wallet.loyalty.ui.dashboard

import app.auth3.ModelProvider
import app.model5.LoyaltyConfig
import com.fenretia.wallet.base.ui.BasePresenter

class LoyaltyDashboardPresenterImpl(
    presenterFacade: ModelProvider,
) : BasePresenter<LoyaltyConfigView>(presenterFacade), LoyaltyConfigReceiver {

    override fun onConfigReceived(loyaltyConfig: LoyaltyConfig) {
        applyOnView { showLoyaltyConfig(loyaltyConfig) }
    }
}
