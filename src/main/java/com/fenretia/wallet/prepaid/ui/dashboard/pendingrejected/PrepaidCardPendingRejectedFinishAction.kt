/*
 * Single shared action that closes the pending rejected view; the presenter applies it when close
 * is clicked.
 */
package com.fenretia.wallet.prepaid.ui.dashboard.pendingrejected

import prepaidpendingrejected.PrepaidCardPendingRejectedView

internal object PrepaidCardPendingRejectedFinishAction : (PrepaidCardPendingRejectedView) -> Unit {

    override fun invoke(view: PrepaidCardPendingRejectedView) {
        view.close()
    }

}
