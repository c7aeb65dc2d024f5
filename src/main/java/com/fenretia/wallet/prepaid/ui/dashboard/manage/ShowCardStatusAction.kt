/*
 * Passes the stored navigation type and status text to the view's showCardStatus, with nothing
 * computed or checked here.
 */
package com.fenretia.wallet.prepaid.ui.dashboard.manage

import app.prepaid.di.PrepaidCardManageView
import cardmanage.NavigationType

internal class ShowCardStatusAction(private val navigationType: NavigationType, private val text: String): (PrepaidCardManageView) -> Unit {

    override fun invoke(view: PrepaidCardManageView) {
        view.showCardStatus(navigationType = navigationType, text = text)
    }
}
