/*
 * Refreshing tells the attached ScaCodeView, through runOnView, that the code was accepted.
 */
package com.fenretia.wallet.activation.ui.sca

import com.fenretia.wallet.base.ui.BasePresenter
import app.auth3.ModelProvider

internal class ScaCodePresenter(presenterFacade: ModelProvider) :
    BasePresenter<ScaCodeView>(presenterFacade),
    ScaRefreshable {

    override fun refreshView() {
        runOnView(ScaCodeView::onCodeAccepted)
    }
}
