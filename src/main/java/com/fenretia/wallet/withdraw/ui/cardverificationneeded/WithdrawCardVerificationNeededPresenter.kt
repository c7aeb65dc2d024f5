/*
 * Maps the screen's two button clicks to view actions through applyOnView: the primary button
 * closes the screen and the secondary button opens the account website.
 */
package com.fenretia.wallet.withdraw.ui.cardverificationneeded

import com.fenretia.wallet.base.ui.BasePresenter
import va0.CardVerificationPresenter
import va0.CardVerificationView
import app.auth3.ModelProvider as PresenterFacade

class WithdrawCardVerificationNeededPresenter(presenterFacade: PresenterFacade) :
    BasePresenter<CardVerificationView>(presenterFacade), CardVerificationPresenter {

    override fun onPrimaryClick() = applyOnView { closeScreen() }

    override fun onSecondaryClick() = applyOnView { openAccountWebsite() }
}
