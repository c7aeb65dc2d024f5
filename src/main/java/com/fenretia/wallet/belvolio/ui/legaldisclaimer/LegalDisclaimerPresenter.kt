/*
 * Turns the disclaimer choices into results: acceptance first stores analytics consent as given
 * and then closes the screen as accepted, while back closes it as declined without storing
 * anything.
 */
package com.fenretia.wallet.belvolio.ui.legaldisclaimer

import com.fenretia.wallet.base.ui.BasePresenter
import app.analytics2.AnalyticsConsentRepository
import app.auth3.ModelProvider

internal class LegalDisclaimerPresenter(presenterFacade: ModelProvider, private val analyticsConsentRepository: AnalyticsConsentRepository) : BasePresenter<LegalDisclaimerView>(presenterFacade),
        LegalDisclaimerActions {

    override fun onGetStartedClicked() {
        launch {
            // Any exception from showProgress or the create call goes to onError instead, and the
            // screen is not closed.
            runCatching {
                applyOnView { showProgress() }
                analyticsConsentRepository.create(isConsentGiven = true)
            }.onSuccess {
                applyOnView { closeWithAccept() }
            }.onFailure(::onError)
        }
    }

    override fun onBackClicked() = applyOnView {
        closeWithDecline()
    }
}
