/*
 * Presenter for the deposit success screen: onContinueClicked asks the view to open the amount
 * screen and then records an analytics event.
 */
package com.solvibex.skrillpayments.v2.ui.p2p.send.depositsuccess

import analytics.AnalyticsTracker2
import com.fenretia.wallet.base.ui.BasePresenter
import depositsuccess.SendMoneyDepositSuccessContract
import depositsuccess.SendMoneyDepositSuccessView
import app.auth3.ModelProvider as PresenterFacade

class SendMoneyDepositSuccessPresenter(
    presenterFacade: PresenterFacade
) : BasePresenter<SendMoneyDepositSuccessView>(presenterFacade), SendMoneyDepositSuccessContract {

    companion object

    override fun onContinueClicked() {
        applyOnView(OpenAmountAction)
        // The event is sent after the view action is applied, under a fixed event name, on every
        // click.
        AnalyticsTracker2.trackEvent(homeTracker, "send_money_continue_on_deposit_success")
    }

    /**
     * A single stateless action object is reused for every click.
     */
    private object OpenAmountAction : (SendMoneyDepositSuccessView) -> Unit {
        override fun invoke(view: SendMoneyDepositSuccessView) {
            view.openAmountScreen()
        }
    }
}
