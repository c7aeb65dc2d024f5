/*
 * Loads the deposit currency picker's items when the presenter starts. It clears the query, then
 * in a coroutine fetches wallet accounts and currencies and hands the sorted list to the view.
 */
package com.fenretia.wallet.deposit.ui.amount.currency

import com.fenretia.wallet.base.ui.search.SearchPresenter
import app.currency.EvraRelModel
import app.search.SearchPresenter as SearchPresenterBase
import currency.CurrencyDisplayFactory as EvraRelModelMapper
import app.auth3.ModelProvider
import session.CurrencyRepository
import session.WalletAccountSource

interface DepositCurrencySearchPresenter :
    SearchPresenter<EvraRelModel, DepositCurrencySearchView>

/** The deposit currency picker: the app's currencies, each with the balance of the customer's fiat account in it, empty ones first. */
class DepositCurrencySearchPresenterImpl(
    presenterFacade: ModelProvider,
    private val walletAccountRepository: WalletAccountSource,
    private val currencyRepository: CurrencyRepository,
    private val evraRelModelMapper: EvraRelModelMapper
) : SearchPresenterBase<EvraRelModel, DepositCurrencySearchView>(presenterFacade),
    DepositCurrencySearchPresenter {

    override fun init() {
        applyOnView {
            showQuery(null)
        }
        // Both fetches run one after the other inside this coroutine, so the view receives items
        // only after both finish.
        launch {
            val wallets = walletAccountRepository.fetchWalletAccounts()
                .filter {
                    !it.currency.isCrypto
                }
            val currencies = currencyRepository
                .loadCurrencies(isCryptoOnly = false)
                .map {
                    evraRelModelMapper.buildWithBaseBalance(it, wallets)
                }.sortedWith(CurrencyEmptyFirstComparator())
            applyOnView {
                showItems(currencies)
            }
        }
    }
}
