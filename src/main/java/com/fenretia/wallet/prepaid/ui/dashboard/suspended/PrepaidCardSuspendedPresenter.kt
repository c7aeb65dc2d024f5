/*
 * Drives the suspended prepaid card screen and overrides no init. The message arrives through
 * showSuspendedMessage, which builds a new message action on every call, while dismiss reuses one
 * shared object.
 */
package com.fenretia.wallet.prepaid.ui.dashboard.suspended

import com.fenretia.wallet.base.ui.BasePresenter
import prepaidsuspended.PrepaidCardSuspendedPresenterContract
import prepaidsuspended.PrepaidCardSuspendedView
import app.auth3.ModelProvider as PresenterFacade

class PrepaidCardSuspendedPresenter(
    presenterFacade: PresenterFacade
) : BasePresenter<PrepaidCardSuspendedView>(presenterFacade), PrepaidCardSuspendedPresenterContract {

    /**
     * Sets up the toolbar and shows the suspended state with its message.
     */
    override fun showSuspendedMessage(suspendedMessage: String) {
        // A new action is built per call because it captures the message, so each call re-runs
        // toolbar setup with that call's text.
        applyOnView(PrepaidCardSuspendedMessageAction(suspendedMessage))
    }

    override fun onDismissClick() {
        applyOnView(PrepaidCardSuspendedDismissAction)
    }

}
