package com.fenretia.wallet.prepaid.ui.dashboard.manage

/**
 * Makes the same single call as RefreshListAction and ShowSuccessAction: refreshList.
 */
internal object ReloadAction : (PrepaidCardManageView) -> Unit {

    override fun invoke(view: PrepaidCardManageView) {
        view.refreshList()
    }
}
