/*
 * A presenter contract that accepts a loyalty configuration for a LoyaltyConfigView.
 */
package com.fenretia.wallet.loyalty.ui.dashboard

import app.model5.LoyaltyConfig
import app.mvp.MvpPresenter

interface LoyaltyConfigReceiver : MvpPresenter<LoyaltyConfigView> {
    fun onConfigReceived(loyaltyConfig: LoyaltyConfig)
}
