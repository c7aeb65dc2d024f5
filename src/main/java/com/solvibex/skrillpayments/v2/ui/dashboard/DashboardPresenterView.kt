/*
 * View contract driven by the presenter: widget visibility and refresh, loyalty points and widget,
 * and opening or highlighting navigation items, on top of inherited progress and error handling.
 */
package com.solvibex.skrillpayments.v2.ui.dashboard

import app.auth3.ProgressErrorView
import app.model5.LoyaltyConfig

interface DashboardPresenterView : ProgressErrorView {
    fun refreshWidget()
    fun updateLoyaltyPoints(loyaltyPoints: Long)
    fun openNavigationItem(itemId: DashboardNavigation)
    fun highlightItem(itemId: DashboardNavigation)
    fun showLoyaltyWidget(loyaltyConfig: LoyaltyConfig?)
    fun showWidget()
    fun hideWidget()
    fun hideLoyaltyWidget()
    fun onWidgetClicked()
}
