/*
 * Builds the currency choices for either side of an exchange pair. The view reports which side is
 * being chosen. The presenter then shows progress and loads data in a coroutine started with
 * launch. It maps that data through BalanceItemMapper and passes the finished list back to the
 * view while hiding progress. Crypto wallet accounts are filtered out on both sides.
 */
package com.fenretia.wallet.exchange.ui

import app.auth3.ModelProvider as PresenterFacade
import app.currency2.EvraRel2
import app.search.SearchPresenter as CurrencySearchPresenter
import currency2.BalanceItemMapper
import session.CurrencyRepository
import session.WalletAccountSource as WalletAccountRepository

class ExchangeCurrencySearchPresenter(
    presenterFacade: PresenterFacade,
    private val walletAccountRepository: WalletAccountRepository,
    private val currencyRepository: CurrencyRepository,
    private val evraRelMapper: BalanceItemMapper
) : CurrencySearchPresenter<EvraRel2, ExchangeCurrencyListView>(
    presenterFacade = presenterFacade
), ExchangeCurrencySearchView {
    override fun init() {
    }

    /**
     * Progress is shown before branching, and each branch's coroutine hides it once its list is
     * ready. baseCurrencyId is used only on the quote side.
     */
    override fun onBaseCurrencySelectionChanged(isBaseCurrencySelected: Boolean, baseCurrencyId: String) {
        applyOnView { showProgress() }

        if (isBaseCurrencySelected) {
            handleBaseCurrencySelected()
        } else {
            handleQuoteCurrencySelected(baseCurrencyId)
        }
    }

    /**
     * For the base side, each non-crypto wallet account becomes one item built from its currency
     * and available amount, kept in repository order.
     */
    private fun handleBaseCurrencySelected() {
        launch {
            val walletAccountList = walletAccountRepository.fetchWalletAccounts()
            val filteredWalletAccountList = walletAccountList.filter { walletAccount ->
                !walletAccount.currency.isCrypto
            }

            val uiItemList = filteredWalletAccountList.map { walletAccount ->
                evraRelMapper.createBalanceItem(walletAccount.currency, walletAccount.available)
            }

            applyOnView {
                hideProgress()
                showItems(uiItemList.toMutableList())
            }
        }
    }

    private fun handleQuoteCurrencySelected(currencyCode: String) {
        launch {
            val walletAccountList = walletAccountRepository.fetchWalletAccounts()
            // The base currency is removed from both the accounts and the currencies, so it cannot
            // be its own quote. With base EUR and currencies EUR, USD and GBP, only USD and GBP
            // remain.
            val filteredWalletAccountList = walletAccountList.filter { walletAccount ->
                !walletAccount.currency.isCrypto && walletAccount.currency.id != currencyCode
            }

            // The quote side lists every loaded currency, not only the ones held. Each item is
            // built against the filtered accounts.
            val currencyList = currencyRepository.loadCurrencies(false).filter { currency ->
                currency.id != currencyCode
            }

            // Ordered by whether the balance text is empty: null first, then non-empty, then empty
            val uiItemList = currencyList.map { currency ->
                evraRelMapper.createBaseCurrencyBalanceItem(currency, filteredWalletAccountList)
            }.sortedWith(
                compareBy { it.currencyBalance?.isEmpty() }
            )

            applyOnView {
                hideProgress()
                showItems(uiItemList)
            }
        }
    }
}
