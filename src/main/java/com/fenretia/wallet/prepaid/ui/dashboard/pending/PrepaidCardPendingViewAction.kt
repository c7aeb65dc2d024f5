/*
 * Stateless view action that puts the pending view into its pending state when the presenter
 * applies it through applyOnView.
 */
package com.fenretia.wallet.prepaid.ui.dashboard.pending

import prepaidpending.PrepaidCardPendingView

/**
 * Applies basic initialization to pending view.
 */
internal object PrepaidCardPendingViewAction : (PrepaidCardPendingView) -> Unit {

    override fun invoke(view: PrepaidCardPendingView) {
        view.showPendingState()
    }

}
