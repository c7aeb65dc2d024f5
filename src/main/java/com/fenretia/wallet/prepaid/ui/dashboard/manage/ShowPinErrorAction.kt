/*
 * Hides loading on the view, then hands the PIN reminder info's message to the presenter's
 * handlePinError instead of the view.
 */
package com.fenretia.wallet.prepaid.ui.dashboard.manage

import app.prepaid.di.PrepaidCardManageView

internal class ShowPinErrorAction(
    private val presenter: PrepaidCardManagePresenter,
    private val info: PinReminderInfo,
) : (PrepaidCardManageView) -> Unit {
    override fun invoke(view: PrepaidCardManageView) {
        view.hideLoading()
        presenter.handlePinError(info.message)
    }
}
