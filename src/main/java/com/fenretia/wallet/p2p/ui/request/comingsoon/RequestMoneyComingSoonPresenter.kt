/*
 * Handles the screen's single primary-button action by closing the view, reaching the view through
 * the inherited applyOnView, so this class keeps no state of its own.
 */
package com.fenretia.wallet.p2p.ui.request.comingsoon

import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.p2p.ui.request.comingsoon.ComingSoonPresenter as RequestMoneyComingSoonContract
import com.fenretia.wallet.p2p.ui.request.comingsoon.ComingSoonView as RequestMoneyComingSoonView
import app.auth3.ModelProvider as PresenterFacade

/**
 * The facade is only passed on to BasePresenter; this class does not store it.
 */
internal class RequestMoneyComingSoonPresenter(
    presenterFacade: PresenterFacade
) : BasePresenter<RequestMoneyComingSoonView>(presenterFacade), RequestMoneyComingSoonContract {
    override fun onPrimaryButtonClicked() {
        // Runs on the view, so this is the view's close()
        applyOnView { close() }
    }
}
