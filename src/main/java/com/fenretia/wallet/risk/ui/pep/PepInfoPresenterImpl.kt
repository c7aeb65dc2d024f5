/*
 * Answers a details click by telling the attached view to open the declaration screen, with no
 * other checks or state.
 */
package com.fenretia.wallet.risk.ui.pep

import app.auth3.ModelProvider as PresenterFacade
import com.fenretia.wallet.base.ui.BasePresenter

class PepInfoPresenterImpl(
    presenterFacade: PresenterFacade
) : BasePresenter<PepInfoView>(presenterFacade),
    PepInfoPresenter {

    override fun onDetailsClicked() {
        applyOnView {
            navigateToDeclaration()
        }
    }


}
