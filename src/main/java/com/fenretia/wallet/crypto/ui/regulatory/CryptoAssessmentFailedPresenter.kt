/*
 * Drives the screen shown after a failed crypto assessment: retry is forwarded to the view's
 * proceed and close to its close, with no state of its own and no repository calls.
 */
package com.fenretia.wallet.crypto.ui.regulatory

import com.fenretia.wallet.base.ui.BasePresenter
import app.auth3.ModelProvider as PresenterFacade
import zi.CryptoAssessmentFailedActions
import zi.CryptoAssessmentFailedView

class CryptoAssessmentFailedPresenter(
    presenterFacade: PresenterFacade
) : BasePresenter<CryptoAssessmentFailedView>(presenterFacade), CryptoAssessmentFailedActions {

    override fun onRetryClicked() {
        applyOnView { proceed() }
    }

    override fun onCloseClicked() {
        applyOnView { close() }
    }
}
