package com.fenretia.wallet.activation.ui.sca

import com.fenretia.wallet.base.ui.BasePresenter
import app.auth3.ModelProvider as PresenterFacade
import com.fenretia.wallet.activation.ui.sca.ScaCodeView as ScaSecureYourAccountView
import com.fenretia.wallet.activation.ui.sca.ScaRefreshable as ScaSecureYourAccountContract

/**
 * Holds no state and only forwards the request to the view.
 */
class ScaSecureYourAccountPresenter(
    presenterFacade: PresenterFacade,
) :
    BasePresenter<ScaSecureYourAccountView>(presenterFacade), ScaSecureYourAccountContract {

    override fun refreshView() {
        applyOnView { it.onCodeAccepted() }
    }
}
