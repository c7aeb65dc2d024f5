/*
 * Presenter for the create-alert screen whose single job is logging the smt_rate_alerts_create_new
 * analytics event through the inherited tracker.
 */
package com.solvibex.skrillpayments.v2.ui.moneytransfer.ralvilor

import com.solvibex.skrillpayments.analytics.AnalyticsEvents
import analytics.AnalyticsHub as Tracker
import com.solvibex.skrillpayments.v2.ui.moneytransfer.MoneyTransferPresenter

class MoneyTransferCreateAlertPresenter(tracker: Tracker) :
    MoneyTransferPresenter<Any>(tracker), CreateAlertContract {

    override fun trackCreateAlert() {
        AnalyticsEvents.trackEvent(tracker, "smt_rate_alerts_create_new")
    }
}
