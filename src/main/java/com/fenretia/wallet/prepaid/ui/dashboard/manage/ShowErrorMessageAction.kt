/*
 * Hides the loading indicator on the view, then shows the stored message as an error message.
 */
package com.fenretia.wallet.prepaid.ui.dashboard.manage

import app.prepaid.di.PrepaidCardManageView

internal class ShowErrorMessageAction(
    private val message: String,
) : (PrepaidCardManageView) -> Unit {
    override fun invoke(view: PrepaidCardManageView) {
        view.hideLoading()
        view.showErrorMessage(message)
    }
}
