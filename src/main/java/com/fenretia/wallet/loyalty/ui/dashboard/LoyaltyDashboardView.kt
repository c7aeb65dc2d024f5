/*
 * Operations the loyalty dashboard screen offers: toolbar navigation style, balance visibility,
 * tab selection and removal, and opening the profile or web pages.
 */
package com.fenretia.wallet.loyalty.ui.dashboard

import app.auth3.ProgressErrorView
import app.model5.LoyaltyTab

interface LoyaltyDashboardView : ProgressErrorView {

    fun openUserProfile()

    fun hideAccountBalance()

    fun removeRedeemTab()

    fun showBackNavigation()

    fun showProfileNavigation()

    fun showAccountBalance(formattedPoints: String)

    fun setTab(tab: LoyaltyTab)

    fun openWebPage(url: String)
}
