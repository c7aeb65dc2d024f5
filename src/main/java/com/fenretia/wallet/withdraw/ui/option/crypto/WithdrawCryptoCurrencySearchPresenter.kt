/*
 * Backs a withdrawal currency search screen: init does no setup, and each loaded currency list
 * goes through the inherited applyOnView to the view.
 */
package com.fenretia.wallet.withdraw.ui.option.crypto

import com.fenretia.wallet.base.ui.search.SearchPresenter
import crypto.CryptoCurrency
import app.auth3.ModelProvider as PresenterFacade

class WithdrawCryptoCurrencySearchPresenter(
    presenterFacade: PresenterFacade,
) : SearchPresenter<CryptoCurrency, WithdrawCryptoCurrencySearchView>(presenterFacade),
    WithdrawCryptoCurrencySearchContract {

    override fun init() {
    }

    /**
     * The list reaches showCurrencies as given, even when empty.
     */
    override fun onCurrenciesLoaded(currencies: List<CryptoCurrency>) {
        applyOnView { showCurrencies(currencies) }
    }
}
