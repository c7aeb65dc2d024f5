/*
 * Fetches the active wallet account through the presenter's repository, returning null unchanged.
 */
package com.fenretia.wallet.crypto.ui.limitorders

import wallet.model.WalletAccount

internal class WalletAccountLoader(
    private val presenter: CryptoCreateLimitOrderPresenter
) {
    suspend operator fun invoke(): WalletAccount? =
        presenter.getWalletAccountRepository().fetchActiveWalletAccount()
}
