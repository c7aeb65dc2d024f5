/*
 * Calls setCardHidden with false on the given view each time it is invoked.
 */
package com.fenretia.wallet.prepaid.ui.dashboard.manage

import app.prepaid.di.PrepaidCardManageView

internal object SetCardHiddenAction : (PrepaidCardManageView) -> Unit {
    override fun invoke(view: PrepaidCardManageView) {
        view.setCardHidden(false)
    }
}
