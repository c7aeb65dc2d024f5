/*
 * Prepares the transfer data for the payment screen, asks the view to navigate, and sends
 * analytics events both when the screen starts and when the button is tapped.
 */
package com.fenretia.wallet.moneytransfer.ui.paysafecash

import androidx.lifecycle.LifecycleOwner
import app.auth3.ModelProvider as PresenterFacade
import app.moneytransfer.base.MoneyTransferBasePresenter
import com.fenretia.wallet.analytics.AnalyticsTracker
import com.fenretia.wallet.moneytransfer.api.model.MoneyTransferData

internal class MoneyTransferPaysafecashOnboardingPresenterImpl(
    presenterFacade: PresenterFacade,
) : MoneyTransferBasePresenter<MoneyTransferPaysafecashOnboardingView>(presenterFacade),
    MoneyTransferPaysafecashOnboardingPresenter {
    override fun proceedToPayment(moneyTransferData: MoneyTransferData) {
        // Copies the value stored under "paymentOptionType" into "paymentOption" on the same
        // object before navigating, so the data passed to the payment screen carries it.
        moneyTransferData.putParam("paymentOption", moneyTransferData.requireParamValue("paymentOptionType"))
        applyOnView { navigateToPayment(moneyTransferData) }

        // The tap event is tracked after navigation has been requested.
        AnalyticsTracker.trackEvent(analyticsTracker(), "smt_05_pscash_getbarcode_tapped")
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        // Called on each lifecycle start, so returning to the screen logs the load event again.
        AnalyticsTracker.trackEvent(analyticsTracker(), "smt_05_pscash_educate_load")
    }
}
