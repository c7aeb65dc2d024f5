/*
 * Keeps a wallet account and, when invoked, reports a failure to the view using only that
 * account's id.
 */
package com.fenretia.wallet.crypto.ui.dashboard

import com.fenretia.wallet.crypto.ui.dashboard.CryptoDashboardView
import wallet.model.WalletAccount
private class ShowFailure(
    private val account: WalletAccount
) : (CryptoDashboardView) -> Unit {

    override fun invoke(view: CryptoDashboardView) {
        view.showFailure(account.id)
    }
}
