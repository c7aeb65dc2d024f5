/*
 * Maps the failed screen's two button requests onto view navigation: a new-exchange request opens
 * the dashboard, and a close request closes the screen.
 */
package com.solvibex.skrillpayments.v2.ui.stocks.calculator

import analytics.AnalyticsHub as Tracker
import com.solvibex.skrillpayments.v2.ui.BaseImageWithDescriptionPresenter

class StockExchangeFailedPresenter(tracker: Tracker) :
    BaseImageWithDescriptionPresenter<StockExchangeFailedView>(tracker) , StockExchangeFailedPresenterContract {

    override fun onNewExchangeRequested() = withView { it.openDashboard() }

    override fun onCloseRequested() = withView { it.closeScreen() }
}
