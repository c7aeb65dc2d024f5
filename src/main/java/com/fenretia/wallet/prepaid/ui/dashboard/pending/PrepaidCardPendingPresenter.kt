/*
 * Presents the pending prepaid card screen. Its only step is init, which hands the view a single
 * shared action that switches it to the pending state.
 */
package com.fenretia.wallet.prepaid.ui.dashboard.pending

import com.fenretia.wallet.base.ui.BasePresenter
import prepaidpending.PrepaidCardPendingPresenterContract
import prepaidpending.PrepaidCardPendingView
import app.auth3.ModelProvider as PresenterFacade

class PrepaidCardPendingPresenter(
    presenterFacade: PresenterFacade
) : BasePresenter<PrepaidCardPendingView>(presenterFacade), PrepaidCardPendingPresenterContract {

    override fun init() {
        applyOnView(PrepaidCardPendingViewAction)
    }

}
