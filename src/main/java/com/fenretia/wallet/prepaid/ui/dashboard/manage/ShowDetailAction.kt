/*
 * Shows the data of a CardDataEvent; any other ManageEvent makes the cast throw a
 * ClassCastException when the action runs.
 */
package com.fenretia.wallet.prepaid.ui.dashboard.manage

import app.prepaid.di.PrepaidCardManageView

internal class ShowDetailAction(private val event: ManageEvent) : (PrepaidCardManageView) -> Unit {

    override fun invoke(view: PrepaidCardManageView) {
        view.showDetail((event as ManageEvent.CardDataEvent).data)
    }
}
