/*
 * Singleton action that, like RefreshListAction, only calls refreshList on the given view.
 */
package com.fenretia.wallet.prepaid.ui.dashboard.manage

import app.prepaid.di.PrepaidCardManageView

internal object ReloadAction : (PrepaidCardManageView) -> Unit {

    override fun invoke(view: PrepaidCardManageView) {
        view.refreshList()
    }
}
