/*
 * Fills the declined-authentication screen from a PendingOobAuthUiModel and records its analytics
 * events. It follows the accepted presenter, but it also strikes through the amount and uses the
 * declined event names.
 */
package com.solvibex.skrillpayments.v2.ui.prepaidcard.oob

import analytics.AnalyticsHub as Tracker
import com.solvibex.skrillpayments.tracking.trackEvent
import com.solvibex.skrillpayments.v2.ui.BasePresenter
import com.solvibex.skrillpayments.v2.ui.deposit.AmountFormatter
import app.prepaidcard.PendingOobAuthUiModel
class PrepaidCard3dsDeclinedPresenter(tracker: Tracker) :
        BasePresenter<PrepaidCard3dsDeclinedView>(tracker),
        PrepaidCard3dsDeclinedPresenterContract {

    override fun loadPendingAuth(pendingOobAuthUiModel: PendingOobAuthUiModel) {
        withView {
            showPendingAuth(pendingOobAuthUiModel)
            // Appends a colon to the merchant name, so a merchant named Acme is shown as "Acme:".
            showMerchantName("${pendingOobAuthUiModel.merchantName}:")
            showAmount(
                    AmountFormatter.format(
                            pendingOobAuthUiModel.amount,
                            pendingOobAuthUiModel.currency,
                            true
                    )
            )
            // Called after showAmount, so the strike applies to the text just set. The flag is set
            // on the TextView's paint, so any text set later is also struck through.
            strikeAmount()
        }
    }

    override fun onDashboardClicked() {
        withView {
            openDashboard()
        }
        // Runs after the withView block that opens the dashboard, and outside it.
        tracker.trackEvent("ppc_oob_auth_declined_scr_go_to_dashboard_btn")
    }

    override fun trackScreen() {
        tracker.trackEvent("ppc_oob_auth_declined_scr")
    }
}
