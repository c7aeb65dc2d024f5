/*
 * Moves an enrollment container between screens: init shows the first screen, and each next click
 * asks the view for the following one, with no state kept here.
 */
package com.fenretia.wallet.loyalty.ui.enroll

import com.fenretia.wallet.base.ui.BasePresenter
import qp.LoyaltyEnrollmentContract
import com.fenretia.wallet.loyalty.ui.enrollsuccess.LoyaltyEnrollmentView
import app.auth3.ModelProvider as PresenterFacade

class LoyaltyEnrollmentContainerPresenter(
    presenterFacade: PresenterFacade
) : BasePresenter<LoyaltyEnrollmentView>(presenterFacade), LoyaltyEnrollmentContract {

    override fun init() {
        applyOnView {
            it.showInitialScreen()
        }
    }

    override fun onNextClick() {
        applyOnView {
            it.showNextScreen()
        }
    }
}
