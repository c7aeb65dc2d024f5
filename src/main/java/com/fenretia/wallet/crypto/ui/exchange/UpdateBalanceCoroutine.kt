/*
 * Updates the exchange state with the source currency's available amount and the loaded balances
 * in one copy.
 */
package com.fenretia.wallet.crypto.ui.exchange

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import java.math.BigDecimal

internal suspend fun ExchangeCalculatorPresenter.updateBalanceCoroutine(scope: CoroutineScope) {
    // Balances load in parallel with the wallet account lookup
    val balances = scope.async { balancesLoader() }
    val fromCurrencyId: String = getExchangeDataState().value?.fromCurrency?.id
        ?: ""
    // A null account from the lookup gives a fromAmount of zero.
    val fromAmount: BigDecimal = walletAccountRepository.fetchWalletAccountByCurrency(
        fromCurrencyId,
    )?.available ?: BigDecimal.ZERO

    // With a null state, copy is skipped, so the balances are never awaited here.
    getExchangeDataState().value = getExchangeDataState().value?.copy(
        fromAmount = fromAmount,
        balances = balances.await(),
    )
}
