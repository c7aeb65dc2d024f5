package com.fenretia.wallet.prepaid.ui.dashboard.manage

/**
 * Makes the same single view call as ReloadAction and ShowSuccessAction.
 */
internal object RefreshListAction : (PrepaidCardManageView) -> Unit {

    override fun invoke(view: PrepaidCardManageView) {
        view.refreshList()
    }
}
