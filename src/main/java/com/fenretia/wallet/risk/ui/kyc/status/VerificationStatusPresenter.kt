/*
 * Presenter for the verification status screen whose only action forwards a status request to the
 * view's showStatus through applyOnView.
 */
package com.fenretia.wallet.risk.ui.kyc.status

import com.fenretia.wallet.base.ui.BasePresenter
import m20.VerificationStatusContract
import m20.VerificationStatusView
import app.auth3.ModelProvider as PresenterFacade

internal class VerificationStatusPresenter(presenterFacade: PresenterFacade) :
    BasePresenter<VerificationStatusView>(presenterFacade),
    VerificationStatusContract {

    override fun onStatusRequested() {
        applyOnView { showStatus() }
    }

}
