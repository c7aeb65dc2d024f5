/*
 * Presenter for the send-to-bank-account screen: onContinue passes a fixed action to applyOnView,
 * and that action calls the view's closeAndNavigate.
 */
package com.solvibex.skrillpayments.v2.ui.p2p.send

import com.fenretia.wallet.base.ui.BasePresenter
import app.auth3.ModelProvider as PresenterFacade
import sendtobankaccount.SendMoneySendToBankAccountContract
import sendtobankaccount.SendMoneySendToBankAccountView

class SendMoneySendToBankAccountPresenter(presenterFacade: PresenterFacade)
    : BasePresenter<SendMoneySendToBankAccountView>(presenterFacade), SendMoneySendToBankAccountContract {

    override fun onContinue() {
        applyOnView(FinishViewAction)
    }

    /**
     * One stateless object serves every call, so no new lambda is made per click.
     */
    private object FinishViewAction: (SendMoneySendToBankAccountView) -> Unit {
        override fun invoke(view:SendMoneySendToBankAccountView) {
            view.closeAndNavigate()
        }
    }

}
