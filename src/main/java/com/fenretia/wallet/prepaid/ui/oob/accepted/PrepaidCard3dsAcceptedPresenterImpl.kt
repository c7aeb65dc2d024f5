/*
 * Turns a pending out-of-band authorisation into screen text and logs the screen's analytics
 * events. Navigation requests go back to the view as openDashboard.
 */
package com.fenretia.wallet.prepaid.ui.oob.accepted

import activityresult.formatCurrency
import app.auth3.ModelProvider
import app.payment2.iconForScheme
import app.prepaidcard.PendingOobAuthUiModel
import com.fenretia.wallet.analytics.trackEvent
import com.fenretia.wallet.base.ui.BasePresenter

class PrepaidCard3dsAcceptedPresenterImpl(presenterFacade: ModelProvider) :
    BasePresenter<PrepaidCard3dsAcceptedView>(presenterFacade), PrepaidCard3dsAcceptedPresenter {

    override fun loadPendingOobAuthUiModel(pendingOobAuthUiModel: PendingOobAuthUiModel) {
        runOnView {
            showMerchantName(pendingOobAuthUiModel.merchantName)
            showLastFourDigits(pendingOobAuthUiModel.lastFourDigits)
            showCardScheme(iconForScheme(pendingOobAuthUiModel.schema))
            // The merchant name is shown twice, and here it gets a trailing colon, so a merchant
            // named Shop appears as Shop: in the label.
            showMerchantLabel(merchantName = "${pendingOobAuthUiModel.merchantName}:")
            showFormattedAmount(
                formatCurrency(
                    amount = pendingOobAuthUiModel.transactionAmount,
                    currency = pendingOobAuthUiModel.transactionCurrency,
                    2
                )
            )
        }
    }

    override fun onGoToDashboard() {
        runOnView { openDashboard() }
        analyticsTracker.trackEvent("ppc_oob_auth_accepted_scr_go_to_dashboard_btn")
    }

    /**
     * Back and the dashboard button lead to the same openDashboard call and differ only in the
     * event name logged.
     */
    override fun onBackClicked() {
        runOnView { openDashboard() }
        analyticsTracker.trackEvent("ppc_oob_auth_accepted_scr_back_btn")
    }

    override fun trackScreenView() {
        analyticsTracker.trackEvent("ppc_oob_auth_accepted_scr")
    }
}
