/*
 * Carries a suspended message into the view. Each instance holds one message string and, when
 * applied, sets up the toolbar before showing the suspended state with that message.
 */
package com.fenretia.wallet.prepaid.ui.dashboard.suspended

import prepaidsuspended.PrepaidCardSuspendedView

internal class PrepaidCardSuspendedMessageAction(private val suspendedMessage: String) : (PrepaidCardSuspendedView) -> Unit {

    override fun invoke(view: PrepaidCardSuspendedView) {
        view.setUpToolbar()
        view.showSuspendedState(suspendedMessage)
    }

}
