/*
 * Drives the Paysafecash onboarding screen. On confirm it copies the transfer's paymentOptionType
 * field into paymentOption, asks the view to open the payment screen and records a tap event. Each
 * lifecycle start records a screen load event. Both events use the base presenter's
 * analyticsScreenName.
 */
package com.solvibex.skrillpayments.v2.ui.moneytransfer.paysafecash

import analytics.AnalyticsTracker2
import androidx.lifecycle.LifecycleOwner
import com.fenretia.wallet.moneytransfer.ui.common.base.MoneyTransferPresenter
import paysafecashonboarding.MoneyTransferPaysafecashOnboardingContract
import paysafecashonboarding.MoneyTransferPaysafecashOnboardingView
import app.auth3.ModelProvider as PresenterFacade
import screenrecording.ScreenRecordingInteractor
import com.fenretia.wallet.moneytransfer.api.model.MoneyTransferData
class MoneyTransferPaysafecashOnboardingPresenter(
    presenterFacade: PresenterFacade,
    screenRecordingInteractor: ScreenRecordingInteractor
) : MoneyTransferPresenter<MoneyTransferPaysafecashOnboardingView>(presenterFacade, screenRecordingInteractor),
    MoneyTransferPaysafecashOnboardingContract {
    override fun onConfirm(moneyTransferData: MoneyTransferData) {
        // The copy happens before openPayment, so the data handed to the payment screen already
        // carries paymentOption.
        moneyTransferData.setField("paymentOption", moneyTransferData.getField("paymentOptionType"))
        applyOnView {
            openPayment(moneyTransferData)
        }
        AnalyticsTracker2.track(
            screenName = analyticsScreenName,
            eventName = "smt_05_pscash_getbarcode_tapped"
        )
    }

    override fun onStart(owner: LifecycleOwner) {
        // The base onStart runs first, and then the load event is tracked.
        super.onStart(owner)
        AnalyticsTracker2.track(
            screenName = analyticsScreenName,
            eventName = "smt_05_pscash_educate_load"
        )
    }
}
