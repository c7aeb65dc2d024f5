/*
 * Singleton action that disables the view's button by calling setButtonEnabled with false.
 */
package com.fenretia.wallet.prepaid.ui.dashboard.manage

import app.prepaid.di.PrepaidCardManageView

internal object DisableButtonAction : (PrepaidCardManageView) -> Unit {

    override fun invoke(view: PrepaidCardManageView) {
        view.setButtonEnabled(false)
    }
}
