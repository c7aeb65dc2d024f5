/*
 * A no-argument callback that passes ShowDialogAction to presenter.runOnView.
 */
package com.fenretia.wallet.prepaid.ui.dashboard.manage

internal class ReloadCardsAction(
    private val presenter: PrepaidCardManagePresenter,
) : () -> Unit {
    override fun invoke() {
        presenter.runOnView(ShowDialogAction)
    }
}
