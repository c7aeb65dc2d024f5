/*
 * Stateless action that only calls showLoading on the view passed to it.
 */
package com.fenretia.wallet.prepaid.ui.dashboard.manage

import app.prepaid.di.PrepaidCardManageView

internal object ShowLoadingAction2 : (PrepaidCardManageView) -> Unit {
    override fun invoke(view: PrepaidCardManageView) {
        view.showLoading()
    }
}
