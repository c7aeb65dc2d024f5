/*
 * Opens a message dialog with the given title and message, using fixed dialog text and the message
 * style.
 */
package com.fenretia.wallet.prepaid.ui.dashboard.manage

import app.prepaid.di.PrepaidCardManageView
import cardmodel.DialogCallback
import resources.DialogStyle
import resources.ManageStrings

internal class ShowMessageAction(private val titleRes: Int, private val message: String, private val callback: DialogCallback) : (PrepaidCardManageView) -> Unit {

    /**
     * The callback is wrapped in a ManageEvent.DialogAction, so the view receives it as the
     * dialog's action.
     */
    override fun invoke(view: PrepaidCardManageView) {
        view.showDialog(
            titleRes = titleRes,
            subtitle = message,
            textRes = ManageStrings.messageDialogText,
            style = DialogStyle.messageStyle,
            action = ManageEvent.DialogAction(callback)
        )
    }
}
