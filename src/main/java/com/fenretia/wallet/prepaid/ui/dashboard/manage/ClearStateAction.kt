package com.fenretia.wallet.prepaid.ui.dashboard.manage

/**
 * Identical to ResetViewAction, since both only call view.reset().
 */
internal object ClearStateAction : (PrepaidCardManageView) -> Unit {
    override fun invoke(view: PrepaidCardManageView) {
        view.reset()
    }
}
