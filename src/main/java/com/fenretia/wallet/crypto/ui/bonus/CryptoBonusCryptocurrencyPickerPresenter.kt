/*
 * Presenter for a cryptocurrency picker that extends SearchPresenter and forwards whatever
 * currency list it is given straight to its view.
 */
package com.fenretia.wallet.crypto.ui.bonus

import com.fenretia.wallet.base.ui.search.SearchPresenter
import contract.CryptoBonusCryptocurrencyPickerPresenterApi
import contract.CryptoBonusCryptocurrencyPickerView
import model.CryptoCurrency
import app.auth3.ModelProvider as PresenterFacade

class CryptoBonusCryptocurrencyPickerPresenter constructor(
    presenterFacade: PresenterFacade
) : SearchPresenter<CryptoCurrency, CryptoBonusCryptocurrencyPickerView>(presenterFacade), CryptoBonusCryptocurrencyPickerPresenterApi {

    /**
     * This class does no setup at init.
     */
    override fun init() = Unit

    override fun setCurrencies(currencies: List<CryptoCurrency>) {
        // The list goes through as given, with no filtering or sorting here, and an empty list is
        // passed on too.
        applyOnView { showCurrencies(currencies) }
    }
}
