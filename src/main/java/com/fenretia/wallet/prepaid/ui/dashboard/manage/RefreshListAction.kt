/*
 * Stateless singleton action that asks the given manage view to refresh its list.
 */
package com.fenretia.wallet.prepaid.ui.dashboard.manage

import app.prepaid.di.PrepaidCardManageView

internal object RefreshListAction : (PrepaidCardManageView) -> Unit {

    override fun invoke(view: PrepaidCardManageView) {
        view.refreshList()
    }
}
