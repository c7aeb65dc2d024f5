/*
 * Turns a PendingOobAuthUiModel into calls on the declined view and logs analytics events through
 * the BasePresenter's tracker. applyOnView runs the view calls against the attached view, and the
 * navigation handlers also record a distinct event.
 */
package com.fenretia.wallet.prepaid.ui.oob.declined

import activityresult.formatCurrency
import com.fenretia.wallet.analytics.AnalyticsTracker
import com.fenretia.wallet.base.ui.BasePresenter
import app.payment2.iconForScheme
import app.prepaidcard.PendingOobAuthUiModel
import app.auth3.ModelProvider

class PrepaidCard3dsDeclinedPresenterImpl(presenterFacade: ModelProvider) :
    BasePresenter<PrepaidCard3dsDeclinedView>(presenterFacade),
    PrepaidCard3dsDeclinedPresenter {

    /**
     * All details are pushed in one applyOnView block, with the strike-through applied after the
     * amount text is set.
     */
    override fun loadDeclinedDetails(pendingOobAuthUiModel: PendingOobAuthUiModel) {
        applyOnView {
            showMerchantName(pendingOobAuthUiModel.merchantName)
            showLastFourDigits(pendingOobAuthUiModel.lastFourDigits)
            showCardScheme(pendingOobAuthUiModel.schema.iconForScheme())
            // The label is the merchant name with a trailing colon, for example "Shop" becomes
            // "Shop:".
            showMerchantLabel("${pendingOobAuthUiModel.merchantName}:")
            showAmount(
                pendingOobAuthUiModel.transactionAmount.formatCurrency(pendingOobAuthUiModel.transactionCurrency, 2)
            )
            strikeThroughAmount()
        }
    }

    override fun onDashboardClicked() {
        // The dashboard and back handlers navigate the same way and differ only in the event name
        // they log.
        applyOnView { navigateToDashboard() }
        AnalyticsTracker.trackEvent(tracker, "ppc_oob_auth_declined_scr_go_to_dashboard_btn")
    }

    override fun onBackClicked() {
        applyOnView { navigateToDashboard() }
        AnalyticsTracker.trackEvent(tracker, "ppc_oob_auth_declined_scr_back_btn")
    }

    override fun trackScreenView() {
        AnalyticsTracker.trackEvent(tracker, "ppc_oob_auth_declined_scr")
    }
}
