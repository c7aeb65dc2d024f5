/*
 * Saves which of two trading tabs was last picked and selects it again. onTabSelected stores a
 * flag that is true only for position 1, and applySavedTab turns the flag back into tab 1 or tab 0
 * through withView, so any other position is restored as tab 0.
 */
package com.solvibex.skrillpayments.v2.ui.tradingdashboard

import com.solvibex.skrillpayments.core.AppPreferences
import analytics.AnalyticsHub as Tracker
import com.solvibex.skrillpayments.v2.ui.BasePresenter

class TradingDashboardPresenter(
        tracker: Tracker,
        private val sharedPrefs: AppPreferences
) : BasePresenter<TradingDashboardView>(
        tracker
), TradingDashboardContract {

    override fun onTabSelected(position: Int) {
        sharedPrefs.setTradingTabOne(1 == position)
    }

    override fun applySavedTab() {
        if (sharedPrefs.isTradingTabOne) {
            withView { view -> view.selectTab(1) }
        } else {
            withView { view -> view.selectTab(0) }
        }
    }
}
