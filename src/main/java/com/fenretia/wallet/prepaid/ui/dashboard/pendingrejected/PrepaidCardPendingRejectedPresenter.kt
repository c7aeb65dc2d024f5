/*
 * Drives the pending rejected prepaid card screen by sending each event to a stateless view action
 * through applyOnView. Init applies the toolbar-and-state setup, and the close click applies the
 * action that closes the view.
 */
package com.fenretia.wallet.prepaid.ui.dashboard.pendingrejected

import com.fenretia.wallet.base.ui.BasePresenter
import prepaidpendingrejected.PrepaidCardPendingRejectedPresenterContract
import prepaidpendingrejected.PrepaidCardPendingRejectedView
import app.auth3.ModelProvider as PresenterFacade

class PrepaidCardPendingRejectedPresenter(
    presenterFacade: PresenterFacade
) : BasePresenter<PrepaidCardPendingRejectedView>(presenterFacade), PrepaidCardPendingRejectedPresenterContract {

    override fun init() {
        applyOnView(PrepaidCardPendingRejectedInitAction)
    }

    /**
     * This class declares no fields, so both handlers only re-apply their shared actions and can
     * be called in any order.
     */
    override fun onCloseClick() {
        applyOnView(PrepaidCardPendingRejectedFinishAction)
    }

}
