package com.fenretia.wallet.deposit.ui.amount.currency

import base.SearchPresenter
import app.currency.EvraRelModel
import currency.EvraRelModelMapper
import app.auth3.ModelProvider
import session.CurrencyRepository
import session.WalletAccountSource

class DepositCurrencySearchPresenter(
    presenterFacade: ModelProvider,
    private val walletAccountRepository: WalletAccountSource,
    private val currencyRepository: CurrencyRepository,
    private val evraRelModelMapper: EvraRelModelMapper
) : SearchPresenter<EvraRelModel, AddressValidationUiModel>(presenterFacade),
    DepositCurrencySearchContract {

    override fun init() {
        applyOnView {
            // The search field is cleared at once, before the currencies load in the background.
            clearSearchView()
        }
        launch {
            val wallets = walletAccountRepository.fetchWalletAccounts()
                .filter {
                    // Only non-crypto wallets are passed to the mapper, so crypto wallet balances
                    // never appear on these currencies.
                    !it.currency.isCrypto
                }
            val currencies = currencyRepository
                .loadCurrencies(showSelected = false)
                .map {
                    evraRelModelMapper.buildWithBaseBalance(it, wallets)
                }.sortedWith(CurrencyEmptyFirstComparator())
            applyOnView {
                clearCurrencies()
                setCurrencies(currencies)
            }
        }
    }
}
