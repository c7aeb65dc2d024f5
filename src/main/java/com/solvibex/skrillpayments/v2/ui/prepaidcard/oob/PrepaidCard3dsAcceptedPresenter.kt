/*
 * Fills the accepted-authentication screen from a PendingOobAuthUiModel and records its analytics
 * events, sending every screen update to the view through withView.
 */
package com.solvibex.skrillpayments.v2.ui.prepaidcard.oob

import analytics.AnalyticsHub as Tracker
import com.solvibex.skrillpayments.tracking.trackEvent
import com.solvibex.skrillpayments.v2.ui.BasePresenter
import com.solvibex.skrillpayments.v2.ui.deposit.AmountFormatter
import app.prepaidcard.PendingOobAuthUiModel
class PrepaidCard3dsAcceptedPresenter(tracker: Tracker) :
        BasePresenter<PrepaidCard3dsAcceptedView>(tracker),
        PrepaidCard3dsAcceptedPresenterContract {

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
        }
    }

    override fun onDashboardClicked() {
        withView {
            openDashboard()
        }
        // Runs after the withView block that opens the dashboard, and outside it.
        tracker.trackEvent("ppc_oob_auth_accepted_scr_go_to_dashboard_btn")
    }

    override fun trackScreen() {
        tracker.trackEvent("ppc_oob_auth_accepted_scr")
    }
}
