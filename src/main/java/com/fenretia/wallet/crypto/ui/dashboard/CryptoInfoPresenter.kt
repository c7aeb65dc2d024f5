/*
 * Shows the balance of the cryptocurrency the user selects. For each selection it loads the
 * matching wallet account in a coroutine and shows the available amount, formatted with the
 * currency's ticker and decimal places. If the account can't be loaded, it shows only the
 * currency's ticker from the currency repository, or the raw id when that lookup fails too.
 */
package com.fenretia.wallet.crypto.ui.dashboard

import activityresult.CurrencyFormatter
import com.fenretia.wallet.base.ui.BasePresenter
import app.auth3.ModelProvider
import session.CurrencyRepository
import session.WalletAccountSource

internal class CryptoInfoPresenter(
    private val walletAccountRepository: WalletAccountSource,
    private val currencyRepository: CurrencyRepository,
    presenterFacade: ModelProvider
) : BasePresenter<CryptoBalanceView>(presenterFacade),
    CurrencySelectionListener {

    override fun onCurrencySelected(currencyId: String) {
        launchCoroutine {
            runCatching {
                // runCatching turns any exception from the fetch into the onFailure branch, so the
                // view always gets either a balance or a currency label.
                walletAccountRepository.fetchWalletAccountByCurrency(currencyId)
            }.onSuccess { walletAccount ->
                val formattedBalance = CurrencyFormatter.formatCurrencyWithCode(
                    amount = walletAccount.available,
                    currency = walletAccount.currency.tickerOrCurrencyId,
                    decimalPlaces = walletAccount.currency.decimalPlaces
                )
                applyOnView { showFormattedBalance(formattedBalance) }
            }.onFailure {
                // Without a wallet account, fall back to the currency's ticker, or its id if that fails too
                val currency = runCatching { currencyRepository.getCurrencyById(currencyId) }.getOrNull()
                // With id "X" and no repository entry, getOrNull gives null, so "X" itself is
                // shown.
                val currencyIcon = currency?.tickerOrCurrencyId ?: currencyId
                applyOnView { showSelectedCurrency(currencyIcon) }
            }
        }
    }
}
