/*
 * Holds no state and maps each consent-screen event to one view call: back to cancel, continue to
 * success, init to view setup, and a link tap to opening that disclosure.
 */
package com.fenretia.wallet.plaid.ui.legalconsent

import app.auth3.ModelProvider
import com.fenretia.wallet.base.ui.BasePresenter
import legal.LegalDisclosure

class EftLegalConsentPresenterImpl(
    presenterFacade: ModelProvider
) : BasePresenter<EftLegalConsentView>(presenterFacade), EftLegalConsentPresenter {

    override fun onBackPressed() {
        runOnView { finishWithCancel() }
    }

    override fun onContinueClicked() {
        runOnView { finishWithSuccess() }
    }

    override fun init() {
        runOnView { setupViews() }
    }

    override fun onAgreementLinkClicked(agreementUrl: LegalDisclosure) {
        runOnView { openAgreement(agreementUrl) }
    }
}
