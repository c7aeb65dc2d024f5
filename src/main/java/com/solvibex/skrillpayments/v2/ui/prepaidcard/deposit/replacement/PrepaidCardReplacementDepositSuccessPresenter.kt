/*
 * Presents the replacement deposit success screen. On attach it records a screen view, and when
 * success data is requested it builds card details from the session and hands them to the view's
 * openCardInformation.
 */
package com.solvibex.skrillpayments.v2.ui.prepaidcard.deposit.replacement

import androidx.lifecycle.LifecycleOwner
import analytics.AnalyticsHub as Tracker
import session.SessionStorage
import com.solvibex.skrillpayments.v2.data.model.prepaidcard.PrepaidCardAvailabilityResponse
import com.solvibex.skrillpayments.v2.ui.common.TransactionSuccessfulContract
import com.solvibex.skrillpayments.v2.ui.common.TransactionSuccessfulPresenter

class PrepaidCardReplacementDepositSuccessPresenter(
    tracker: Tracker,
    private val sessionStorage: SessionStorage
) : TransactionSuccessfulPresenter<PrepaidCardReplacementDepositSuccessView>(tracker),
    TransactionSuccessfulContract {

    /**
     * Screen tracking runs only when the attached view is also a LifecycleOwner; other view
     * implementations skip it.
     */
    override fun attachView(view: PrepaidCardReplacementDepositSuccessView) {
        super.attachView(view)
        (view as? LifecycleOwner)?.let { getTracker().trackScreen("ppmc_deposit_success_scr", it) }

    }

    override fun loadSuccessData() {
        // Only provider is filled in, from the stored provider's name; with no stored status or no
        // provider, the response keeps its default provider.
        val cardDetails = PrepaidCardAvailabilityResponse().apply {
            sessionStorage.getPrepaidCardStatus()?.provider?.let { provider = it.name }
        }
        withView {
            it.openCardInformation(cardDetails)
        }
    }
}
