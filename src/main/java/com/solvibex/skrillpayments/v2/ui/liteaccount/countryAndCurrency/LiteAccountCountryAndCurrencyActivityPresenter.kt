/*
 * Turns a back press into one view action, chosen from two flags. A screen that is not the task
 * root either finishes or reopens the dashboard, and a task root finishes.
 */
package com.solvibex.skrillpayments.v2.ui.liteaccount.countryAndCurrency

import analytics.AnalyticsHub as Tracker
import com.solvibex.skrillpayments.v2.ui.BasePresenter

class LiteAccountCountryAndCurrencyActivityPresenter(tracker: Tracker) : BasePresenter<CountryAndCurrencyView>(tracker), CountryAndCurrencyPresenter {
    override fun handleBackPress(isTaskRoot: Boolean, startedFromLiteDashboard: Boolean) {
        // Opened on top of another screen: go back to the dashboard unless it was opened from the lite dashboard
        val action: (CountryAndCurrencyView) -> Unit = when {
            // Example: not the task root and started from the lite dashboard gives
            // FinishScreenAction. Not the task root and started elsewhere gives
            // ReturnToDashboardAction.
            !isTaskRoot -> if (startedFromLiteDashboard) FinishScreenAction else ReturnToDashboardAction
            else -> FinishTaskAction
        }
        applyAction(action)
    }

    private object FinishScreenAction : (CountryAndCurrencyView) -> Unit {
        override fun invoke(view: CountryAndCurrencyView) = view.finishScreen()
    }

    private object ReturnToDashboardAction : (CountryAndCurrencyView) -> Unit {
        override fun invoke(view: CountryAndCurrencyView) = view.openDashboard()
    }

    /**
     * Like FinishScreenAction, this calls finishScreen on the view.
     */
    private object FinishTaskAction : (CountryAndCurrencyView) -> Unit {
        override fun invoke(view: CountryAndCurrencyView) = view.finishScreen()
    }
}
