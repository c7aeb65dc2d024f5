/*
 * Forwards the stored status text and flag to the view's showStatus as they are.
 */
package com.fenretia.wallet.prepaid.ui.dashboard.manage

import app.prepaid.di.PrepaidCardManageView

internal class ShowStatusAction(private val text: String, private val flag: Boolean) : (PrepaidCardManageView) -> Unit {

    override fun invoke(view: PrepaidCardManageView) {
        view.showStatus(text = text, flag = flag)
    }
}
