/*
 * Presenter for the add-card screen with no logic of its own; it only passes the tracker to
 * BasePresenter.
 */
package com.solvibex.skrillpayments.v2.ui.send.amount._new.addcard

import analytics.AnalyticsHub as Tracker
import com.solvibex.skrillpayments.v2.ui.BasePresenter

class SendMoneyAddCardPresenter(trackerFacade: Tracker) :
    BasePresenter<Any>(trackerFacade), SendMoneyAddCardContract
