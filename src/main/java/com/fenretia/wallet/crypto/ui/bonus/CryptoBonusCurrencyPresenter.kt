/*
 * Presenter for the currency picker built on the shared search presenter. showCurrencies forwards
 * the given list unchanged to the view's showItems, and init does no setup.
 */
package com.fenretia.wallet.crypto.ui.bonus

import app.auth3.ModelProvider as PresenterFacade
import app.crypto.bonus.CryptoBonusEnrollmentEvraRelModel
import app.search.SearchPresenter

class CryptoBonusCurrencyPresenter(
    presenterFacade: PresenterFacade
) : SearchPresenter<CryptoBonusEnrollmentEvraRelModel, CryptoBonusCurrencyView>(presenterFacade),
    CryptoBonusCurrencyPickerView {
    override fun init() {
    }

    override fun showCurrencies(currencies: List<CryptoBonusEnrollmentEvraRelModel>) {
        applyOnView {
            showItems(currencies)
        }
    }
}
