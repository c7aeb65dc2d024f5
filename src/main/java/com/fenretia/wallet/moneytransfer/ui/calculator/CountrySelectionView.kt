/*
 * Screen operations that the country-selection presenter drives: rendering the list, returning a
 * chosen country, showing dialogs and the search text, finishing with a result, and showing a "not
 * available" notice.
 */
package com.fenretia.wallet.moneytransfer.ui.calculator

import app.moneytransfer.model.MoneyTransferCountry
import app.moneytransfer.base.MoneyTransferView
import app.moneytransfer.country.MoneyTransferCountryUiModel

internal interface CountrySelectionView : MoneyTransferView {

    fun showCountries(countryUiModels: List<MoneyTransferCountryUiModel>)

    fun showSelectedCountry(moneyTransferCountry: MoneyTransferCountry)

    fun showMessageDialog(title: String, message: String)

    fun finishWithResult()

    fun showSearchQuery(query: String)

    fun showNotAvailable()
}
