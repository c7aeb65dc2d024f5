/*
 * Turns the success screen's two requests into view navigation: a new-exchange request opens the
 * dashboard, and an open-calculator request reopens the calculator.
 */
package com.solvibex.skrillpayments.v2.ui.stocks.calculator

import analytics.AnalyticsHub as Tracker
import com.solvibex.skrillpayments.v2.ui.BaseImageWithDescriptionPresenter

class StockExchangeSuccessfulPresenter(tracker: Tracker) :
    BaseImageWithDescriptionPresenter<StockExchangeSuccessfulView>(tracker),
    StockExchangeSuccessfulPresenterContract {

    override fun onNewExchangeRequested() = withView { it.openDashboard() }

    override fun onOpenCalculatorRequested() = withView { it.openCalculator() }
}
