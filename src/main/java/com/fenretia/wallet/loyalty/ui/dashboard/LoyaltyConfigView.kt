/*
 * A view contract that shows a loyalty configuration, on top of ProgressErrorView.
 */
package com.fenretia.wallet.loyalty.ui.dashboard

import app.auth3.ProgressErrorView
import app.model5.LoyaltyConfig

interface LoyaltyConfigView : ProgressErrorView {

    fun showLoyaltyConfig(loyaltyConfig: LoyaltyConfig)
}
