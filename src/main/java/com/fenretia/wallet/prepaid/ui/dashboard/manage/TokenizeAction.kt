/*
 * A no-argument callback that passes ShowTokenizeDialogAction to presenter.runOnView.
 */
package com.fenretia.wallet.prepaid.ui.dashboard.manage

internal class TokenizeAction(
    private val presenter: PrepaidCardManagePresenter,
) : () -> Unit {
    override fun invoke() {
        presenter.runOnView(ShowTokenizeDialogAction)
    }
}
