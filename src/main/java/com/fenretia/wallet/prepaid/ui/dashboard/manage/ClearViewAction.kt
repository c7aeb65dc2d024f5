package com.fenretia.wallet.prepaid.ui.dashboard.manage

/**
 * Another reset-only command that behaves the same as ClearStateAction.
 */
internal object ClearViewAction : (PrepaidCardManageView) -> Unit {
    override fun invoke(view: PrepaidCardManageView) {
        view.reset()
    }
}
