/*
 * Hides loading, then runs the response message and card id through the presenter's
 * pinReminderMapper and shows the mapped result on the view as a PIN reminder.
 */
package com.fenretia.wallet.prepaid.ui.dashboard.manage

import app.prepaid.di.PrepaidCardManageView
import com.fenretia.wallet.prepaid.data.network.model.PinReminderResponse

internal class ShowPinReminderAction(
    private val presenter: PrepaidCardManagePresenter,
    private val response: PinReminderResponse,
    private val cardId: String,
) : (PrepaidCardManageView) -> Unit {
    override fun invoke(view: PrepaidCardManageView) {
        view.hideLoading()
        view.showPinReminder(presenter.pinReminderMapper.map(response.message, cardId))
    }
}
