/*
 * Presenter contract bound to DashboardPresenterView, covering loyalty points display and
 * dashboard navigation item selection.
 */
package com.solvibex.skrillpayments.v2.ui.dashboard

import app.model5.LoyaltyConfig
import app.mvp.MvpPresenter

interface DashboardPresenter3 : MvpPresenter<DashboardPresenterView> {
    fun showLoyaltyPoints(loyaltyConfig: LoyaltyConfig?, loyaltyPoints: Long)
    fun hideLoyaltyPoints()
    fun selectItem(itemId: DashboardNavigation)
}
