/*
 * Fills the accepted-authorisation screen and handles its navigation. It reaches the view only
 * through applyOnView and reports each screen, button and back event to the tracker.
 */
package com.fenretia.wallet.prepaid.ui.oob

import com.fenretia.wallet.base.ui.BasePresenter
import l60.trackEvent
import card.display.CardIconMapper
import app.prepaidcard.PendingOobAuthUiModel
import uy.PrepaidCard3dsAcceptedPresenterApi
import com.fenretia.wallet.prepaid.ui.oob.accepted.PrepaidCard3dsAcceptedView
import app.auth3.ModelProvider as PresenterFacade
import z90.AmountFormatter

internal class PrepaidCard3dsAcceptedPresenter(
    presenterFacade: PresenterFacade
) : BasePresenter<PrepaidCard3dsAcceptedView>(presenterFacade),
    PrepaidCard3dsAcceptedPresenterApi {
    override fun onGoToDashboardClick() {
        applyOnView { navigateToDashboard() }
        tracker.trackEvent("ppc_oob_auth_accepted_scr_go_to_dashboard_btn")
    }

    /**
     * Pushes every field of the model to the view. The merchant name is used twice: once in the
     * title format and once as a label with a colon appended, so "Shop" shows as "Shop:".
     */
    override fun loadPendingOobAuth(pendingOobAuthUiModel: PendingOobAuthUiModel) {
        applyOnView {
            showMerchantTitle(pendingOobAuthUiModel.merchantName)
            showLastFourDigits(pendingOobAuthUiModel.lastFourDigits)
            showCardIcon(CardIconMapper.getIcon(pendingOobAuthUiModel.cardBrand))
            showMerchantLabel("${pendingOobAuthUiModel.merchantName}:")
            // Amount and currency go to AmountFormatter with the display fixed at two decimal
            // places.
            showAmount(
                AmountFormatter.format(
                    amount = pendingOobAuthUiModel.amount,
                    currency = pendingOobAuthUiModel.currency,
                    displayDecimals = 2
                )
            )
        }
    }

    override fun onBackPressed() {
        // Going back from this screen also leads to the dashboard
        applyOnView { navigateToDashboard() }
        tracker.trackEvent("ppc_oob_auth_accepted_scr_back_btn")
    }

    override fun trackScreenView() {
        tracker.trackEvent("ppc_oob_auth_accepted_scr")
    }
}
