/*
 * Singleton action that enables the view's button by calling setButtonEnabled with true.
 */
package com.fenretia.wallet.prepaid.ui.dashboard.manage

import app.prepaid.di.PrepaidCardManageView

internal object EnableButtonAction : (PrepaidCardManageView) -> Unit {

    override fun invoke(view: PrepaidCardManageView) {
        view.setButtonEnabled(true)
    }
}
