/*
 * When initialised, loads the user's wallet accounts and keeps only non-crypto currencies. It maps
 * each one to a picker model that carries its balance and hands the resulting list to the view.
 */
package com.fenretia.wallet.belvolio.ui.currency

import session.WalletAccountSource as WalletAccountRepository
import app.auth3.ModelProvider
import app.search.SearchPresenter
import app.currency.ui.CurrencyItemMapper
import app.analytics5.CurrencyPickerUiModel

internal class AnalyticsCurrencySearchPresenter(
    presenterFacade: ModelProvider,
    private val walletAccountRepository: WalletAccountRepository,
    private val currencyPickerUiModelMapper: CurrencyItemMapper
) :
    SearchPresenter<CurrencyPickerUiModel, AnalyticsCurrencySearchView>(presenterFacade),
    CurrencySearchPresenterContract {

    override fun init() {
        applyOnView { hideLoading() }
        launch {
                // runCatching captures any failure while fetching or mapping, so the exception
                // does not propagate out of launch and the view keeps what it showed before.
                runCatching {
                    // Crypto currencies are left out of the picker (the analysis covers fiat wallets only)
                    val currencies = walletAccountRepository.fetchWalletAccounts()
                        .filterNot { it.currency.isCrypto }
                        .map { currencyPickerUiModelMapper.toCurrencyItem(it.currency, it.balance) }
                    applyOnView {
                        clearItems()
                        showItems(currencies)
                    }
                    currencies
                }
        }
    }
}
