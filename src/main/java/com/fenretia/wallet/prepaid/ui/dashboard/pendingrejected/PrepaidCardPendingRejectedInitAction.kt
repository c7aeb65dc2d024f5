/*
 * Init action for the pending rejected view, passed to applyOnView by the presenter's init.
 */
package com.fenretia.wallet.prepaid.ui.dashboard.pendingrejected

import prepaidpendingrejected.PrepaidCardPendingRejectedView

/**
 * Applies basic initialization to pending rejected view.
 */
internal object PrepaidCardPendingRejectedInitAction : (PrepaidCardPendingRejectedView) -> Unit {

    override fun invoke(view: PrepaidCardPendingRejectedView) {
        // Toolbar setup runs first, then the pending rejected state is shown on the same view
        // instance.
        view.setUpToolbar()
        view.showPendingRejectedState()
    }

}
