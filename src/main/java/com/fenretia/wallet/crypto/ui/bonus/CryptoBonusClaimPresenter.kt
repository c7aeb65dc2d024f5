/*
 * Presenter for the claim-info screen that passes every claim click straight to the view's
 * openClaim, with no loading or checks.
 */
package com.fenretia.wallet.crypto.ui.bonus

import com.fenretia.wallet.base.ui.BasePresenter
import app.auth3.ModelProvider

class CryptoBonusClaimPresenter(
    presenterFacade: ModelProvider
) : BasePresenter<CryptoBonusClaimInfoView>(presenterFacade), CryptoBonusClaimContract {

    override fun onClaimClicked() {
        applyOnView { openClaim() }
    }
}
