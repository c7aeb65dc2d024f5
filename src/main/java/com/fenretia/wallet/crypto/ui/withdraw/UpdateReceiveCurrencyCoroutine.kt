/*
 * Refreshes the receive side after its currency changes and returns the mining fee together with
 * the receive FX fees info.
 */
package com.fenretia.wallet.crypto.ui.withdraw

import app.crypto3.CoinNetworkModel
import java.math.BigDecimal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import wallet.model.WalletAccount

internal suspend fun CoroutineScope.updateReceiveCurrencyCoroutine(
    presenter: EvmeBexPresenter,
    accountSelected: WalletAccount,
    receiveCurrency: CoinNetworkModel
): Pair<BigDecimal?, String?> {
    with(presenter) {
        val miningFee = fetchMiningFee(accountSelected.currency, receiveCurrency)
        // This starts only after the mining fee call returns, so the two fetches never overlap.
        val fxFeesInfo = async { receiveFeesInfoCoroutine(presenter, accountSelected, receiveCurrency) }

        return Pair(miningFee, fxFeesInfo.await())
    }
}
