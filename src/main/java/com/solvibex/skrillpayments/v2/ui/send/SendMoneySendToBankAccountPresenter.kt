/*
 * Presenter for the send-to-bank-account screen. A continue click asks the attached view, through
 * runOnView, to open the money transfer flow.
 */
package com.solvibex.skrillpayments.v2.ui.send

import analytics.AnalyticsHub as Tracker
import com.solvibex.skrillpayments.v2.ui.BasePresenter

class SendMoneySendToBankAccountPresenter(tracker: Tracker) : BasePresenter<SendMoneySendToBankAccountView>(tracker),
        SendMoneySendToBankAccountContract {

    override fun onContinueClicked() {
        runOnView { openMoneyTransfer() }
    }
}
