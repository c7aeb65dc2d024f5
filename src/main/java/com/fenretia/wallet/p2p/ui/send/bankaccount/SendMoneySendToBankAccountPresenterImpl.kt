/*
 * Implements submit by telling the attached view that the transfer is completed, with no other
 * work in between.
 */
package com.fenretia.wallet.p2p.ui.send.bankaccount

import com.fenretia.wallet.base.ui.BasePresenter
import app.auth3.ModelProvider

class SendMoneySendToBankAccountPresenterImpl(
    presenterFacade: ModelProvider
) : BasePresenter<SendMoneySendToBankAccountView>(presenterFacade), SendMoneySendToBankAccountPresenter {

    override fun submit() {
        // applyOnView is inherited from BasePresenter, and the view arrives as this inside the
        // block.
        applyOnView { notifyTransferCompleted(this) }
    }

    private fun notifyTransferCompleted(view: SendMoneySendToBankAccountView) {
        view.onTransferCompleted()
    }
}
