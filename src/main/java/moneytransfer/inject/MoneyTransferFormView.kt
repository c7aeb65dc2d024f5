/*
 * UI surface for the dynamic money transfer form, extending MoneyTransferView. It toggles the next
 * button, renders form fields, descriptions, country data and currency conversion, reports
 * per-field errors, and opens web pages.
 */
package moneytransfer.inject

import app.form.FormField
import app.moneytransfer.base.MoneyTransferView
import com.fenretia.wallet.moneytransfer.api.model.MoneyTransferData

interface MoneyTransferFormView : MoneyTransferView {
    fun setNextButtonEnabled(isEnabled: Boolean)
    fun showDynamicFields(dynamicField: List<FormField>)
    fun showDescription(description: String)
    fun showCountryTranslatedName(countryTranslatedName: String)
    fun showCountrySelected(country: String)
    fun showTitleAndDescription(title: String, description: String)
    fun showTransferData(moneyTransferData: MoneyTransferData)
    fun openWebPage(url: String)
    fun openUrlWithTitle(url: String, title: String)
    fun showCurrencyConversion(senderCurrency: String, processingCurrency: String, amount: String)
    fun showCountries(supportedCountries: List<String>)
    /**
     * A field is addressed by its Int key, not by the FormField object.
     */
    fun showFieldError(fieldKey: Int, errorMessage: String)
    fun showEmptyFields()
    fun showCountryList(countries: List<String>)
    /**
     * Redeclared here from MoneyTransferView with no body, so implementers must still supply it.
     */
    override fun hideLoading()
}
