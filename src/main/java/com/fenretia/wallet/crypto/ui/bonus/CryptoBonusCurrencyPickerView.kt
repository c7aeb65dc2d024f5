/*
 * Declares the currency picker view contract, extending the search contract with a method that
 * shows a list of enrollment models.
 */
package com.fenretia.wallet.crypto.ui.bonus

import com.fenretia.wallet.base.ui.search.SearchPresenter as SearchContract
import app.crypto.bonus.CryptoBonusEnrollmentEvraRelModel

interface CryptoBonusCurrencyPickerView :
    SearchContract<CryptoBonusEnrollmentEvraRelModel, CryptoBonusCurrencyView> {
    fun showCurrencies(currencies: List<CryptoBonusEnrollmentEvraRelModel>)
}
