/*
 * Turns the verification screen's two button clicks into view calls, opening the account site or
 * closing, through the base presenter's view block.
 */
package com.solvibex.skrillpayments.v2.ui.withdraw

import analytics.AnalyticsHub as Tracker
import com.solvibex.skrillpayments.v2.ui.BasePresenter

class WithdrawCardVerificationNeededPresenter(tracker: Tracker) :
    BasePresenter<WithdrawCardVerificationNeededView>(tracker),
    WithdrawCardVerificationNeededPresenterContract {

    override fun onOpenSiteClicked() {
        view { openAccountSite() }
    }

    override fun onCloseClicked() {
        view { close() }
    }
}
