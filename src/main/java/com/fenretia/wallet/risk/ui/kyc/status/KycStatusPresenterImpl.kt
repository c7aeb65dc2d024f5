/*
 * Presenter for the KYC status screen: when continue is clicked, it tells the view to show
 * verification as completed, and it keeps no state of its own.
 */
package com.fenretia.wallet.risk.ui.kyc.status

import app.auth3.ModelProvider
import com.fenretia.wallet.base.ui.BasePresenter

internal class KycStatusPresenterImpl(
    presenterFacade: ModelProvider
) : KycStatusPresenter,
    BasePresenter<KycStatusView>(presenterFacade) {

    override fun onContinueClicked() {
        applyOnView { applyVerificationComplete() }
    }

    private fun KycStatusView.applyVerificationComplete() = showVerificationCompleted()
}
