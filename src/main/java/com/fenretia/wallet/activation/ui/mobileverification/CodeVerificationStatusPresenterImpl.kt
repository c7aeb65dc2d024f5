/*
 * Handles a continue tap by asking the attached view to close with success, through
 * BasePresenter's applyOnView.
 */
package com.fenretia.wallet.activation.ui.mobileverification

import app.auth3.ModelProvider
import com.fenretia.wallet.base.ui.BasePresenter

class CodeVerificationStatusPresenterImpl(
    presenterFacade: ModelProvider
) : BasePresenter<CodeVerificationStatusView>(presenterFacade), CodeVerificationStatusPresenter {

    override fun onContinue() {
        applyOnView { closeWithSuccess() }
    }
}
