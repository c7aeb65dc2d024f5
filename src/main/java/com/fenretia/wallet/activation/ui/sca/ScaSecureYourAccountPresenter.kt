package com.fenretia.wallet.activation.ui.sca

import com.fenretia.wallet.base.ui.BasePresenter
import app.auth3.ModelProvider as PresenterFacade

/**
 * Holds no state and only forwards the request to the view.
 */
class ScaSecureYourAccountPresenter(
    presenterFacade: PresenterFacade,
) :
    BasePresenter<ScaSecureYourAccountView>(presenterFacade), ScaSecureYourAccountContract {

    override fun showSecureYourAccount() {
        applyOnView { it.showSecureYourAccount() }
    }
}
