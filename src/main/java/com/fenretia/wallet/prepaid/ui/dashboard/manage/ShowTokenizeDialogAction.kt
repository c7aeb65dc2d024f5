package com.fenretia.wallet.prepaid.ui.dashboard.manage

/**
 * Calls the same showDialog() as ShowDialogAction; only the name differs.
 */
internal object ShowTokenizeDialogAction : (PrepaidCardManageView) -> Unit {
    override fun invoke(view: PrepaidCardManageView): Unit = view.showDialog()
}
