package com.fenretia.wallet.prepaid.ui.dashboard.manage

/**
 * Same effect as ClearStateAction, ClearViewAction and ClearCardsAction: only view.reset().
 */
internal object ResetViewAction : (PrepaidCardManageView) -> Unit {
    override fun invoke(view: PrepaidCardManageView) {
        view.reset()
    }
}
