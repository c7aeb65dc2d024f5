package com.fenretia.wallet.loyalty.ui.dashboard

import app.model5.LoyaltyConfig
import app.mvp.MvpPresenter

/**
 * Drives the dashboard tabs, the toolbar navigation and the balance header.
 */
interface LoyaltyDashboardPresenter : MvpPresenter<LoyaltyDashboardView> {

    /**
     * The position is null when the selection event carried no tab.
     */
    fun onTabPositionChanged(position: Int?)

    fun loadDashboard(loyaltyConfig: LoyaltyConfig, shouldShowBackArrow: Boolean)

    fun onProfileClicked()

    fun onMenuActionClicked()
}
