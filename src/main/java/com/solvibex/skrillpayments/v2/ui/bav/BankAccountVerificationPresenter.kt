/*
 * Presenter for bank account verification: when verification is requested, it tells the view
 * through withView to show the pending state.
 */
package com.solvibex.skrillpayments.v2.ui.bav

import analytics.AnalyticsHub as Tracker
import com.solvibex.skrillpayments.v2.ui.BasePresenter

class BankAccountVerificationPresenter(tracker: Tracker) : BasePresenter<BankAccountVerificationView>(tracker),
        BankAccountVerificationActions {

    override fun onVerificationRequested() {
        withView {
            it.showPending()
        }
    }
}
