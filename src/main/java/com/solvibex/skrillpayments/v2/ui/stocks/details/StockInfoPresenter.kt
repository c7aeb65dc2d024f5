/*
 * Presenter that hands its tracker to BasePresenter and declares no members of its own.
 */
package com.solvibex.skrillpayments.v2.ui.stocks.details

import analytics.AnalyticsHub as Tracker
import com.solvibex.skrillpayments.v2.ui.BasePresenter

class StockInfoPresenter(tracker: Tracker) : BasePresenter<Any>(tracker), StockInfoView
