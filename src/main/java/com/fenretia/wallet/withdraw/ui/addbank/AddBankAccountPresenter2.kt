/*
 * Lists the calls the add-bank-account activity makes into its presenter, one per user action or
 * lifecycle event. onCreate runs either init or restoreSelectedCountry first, and later calls
 * receive the activity's cached country as an argument.
 */
package com.fenretia.wallet.withdraw.ui.addbank

import app.form.DynamicView
import app.mvp.MvpPresenter
import com.fenretia.wallet.commons.api.model.Country
import country.CountryResult

interface AddBankAccountPresenter2 : MvpPresenter<AddBankAccountView> {
    fun onBackPressed()
    fun showCountryList(countries: List<Country>?)
    fun onCountrySearchResult(countrySearchResult: CountryResult)
    fun onDialogCancel(dialogId: Int)
    fun onDialogNeutral(dialogId: Int)
    fun init()
    fun restoreSelectedCountry(selectedCountry: Country?)
    fun onFieldChanged(selectedCountry: Country?, value: String)
    fun showViews(viewsMap: Map<Int, DynamicView>, country: Country?)
    fun onPartChanged(country: Country?)
}
