/*
 * Fetches the receive-side FX fees info through the presenter, using the account id and the crypto
 * currency id of the chosen network.
 */
package com.fenretia.wallet.crypto.ui.withdraw

import app.crypto3.CoinNetworkModel
import wallet.model.WalletAccount

internal suspend fun receiveFeesInfoCoroutine(
    presenter: EvmeBexPresenter,
    accountSelected: WalletAccount,
    receiveCurrency: CoinNetworkModel
) = with(presenter) { fetchFxFeesInfo(accountSelected.id, receiveCurrency.cryptoCurrency.id) }
