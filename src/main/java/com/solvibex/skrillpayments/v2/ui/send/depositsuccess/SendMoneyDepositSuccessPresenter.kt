/*
 * Handles the continue tap on the deposit-success screen: it sends the user to the amount screen
 * and logs an analytics event. The tracker goes to the TransactionSuccessfulPresenter base and is
 * used here through analyticsTracker.
 */
package com.solvibex.skrillpayments.v2.ui.send.depositsuccess

import analytics.AnalyticsHub as Tracker
import com.solvibex.skrillpayments.v2.ui.common.TransactionSuccessfulPresenter
import com.fenretia.wallet.utils.analytics.AnalyticsEvent

class SendMoneyDepositSuccessPresenter(
    tracker: Tracker,
) : TransactionSuccessfulPresenter<SendMoneyDepositSuccessView>(tracker),
    SendMoneyDepositSuccessPresenterContract {

    override fun onContinueClicked() {
        // With no view attached, navigation is skipped, but the event below is still logged.
        ifViewAttached { it.openAmountScreen() }
        analyticsTracker.logEvent(
            AnalyticsEvent.Builder()
                .apply { eventName("send_money_continue_on_deposit_success") }
                .build()
        )
    }
}
