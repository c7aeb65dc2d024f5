/*
 * Contract for the country-selection presenter. The view forwards its events here: picking a
 * country, loading and searching the list, an activity result, and a "not available" tap. The
 * implementation responds through CountrySelectionView.
 */
package com.fenretia.wallet.moneytransfer.ui.calculator

import app.moneytransfer.model.MoneyTransferCountry
import app.moneytransfer.base.MoneyTransferPresenter as MoneyTransferPresenter2
import app.moneytransfer.country.MoneyTransferCountryUiModel

internal interface CountrySelectionPresenter : MoneyTransferPresenter2<CountrySelectionView> {

    fun selectCountry(
        moneyTransferCountry: MoneyTransferCountryUiModel,
        countries: List<MoneyTransferCountry>
    )

    fun loadCountries(countries: List<MoneyTransferCountry>)

    fun searchCountries(query: String)

    fun handleActivityResult(activityResult: SimpleResult)

    fun onNotAvailableClicked()
}
