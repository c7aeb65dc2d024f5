/*
 * Lists what the presenter can ask the add-bank-account activity to do: show or store country
 * data, replace or extend form fields, show dialogs keyed by a caller-chosen dialogId, and open
 * search, agreements or help, or close. Those dialog ids return through the presenter's
 * onDialogCancel and onDialogNeutral.
 */
package com.fenretia.wallet.withdraw.ui.addbank

import app.auth3.ProgressErrorView
import app.form.FormField
import com.fenretia.wallet.commons.api.model.Country
import legal.LegalDisclosure

interface AddBankAccountView : ProgressErrorView {
    fun showSelectedCountry(countryName: String?, country: Country?)
    fun showFailureDialog(dialogId: Int)
    fun showRetryDialog(dialogId: Int)
    fun openCountrySearch(countries: List<Country>)
    fun onRefreshRequested()
    fun closeScreen()
    fun showDynamicFields(dynamicField: List<FormField>)
    fun disableContinue()
    fun showFieldError(id: Int, errorMessage: String)
    fun showInfoBottomSheet()
    fun setBankCountries(countries: List<Country>)
    fun openAgreement(agreementUrl: LegalDisclosure)
    fun showFields(fields: List<FormField>)
    fun openHelpCenter()
    fun showLockedDialog(dialogId: Int)
}
