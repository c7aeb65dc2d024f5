/*
 * Contract for the country step of a money transfer, bound to MoneyTransferFormView. It takes the
 * country picker result together with the current selection and supported list, shows the country,
 * its fields and tooltips, and opens links. Country and supported lists are nullable throughout.
 */
package moneytransfer.inject

import app.form.DynamicView
import app.form.Tooltip
import app.moneytransfer.base.MoneyTransferPresenter
import com.fenretia.wallet.moneytransfer.api.model.MoneyTransferData
import country.CountryIsoResult

interface CountrySelectionView : MoneyTransferPresenter<MoneyTransferFormView> {
    fun showTooltip(tooltip: Tooltip)
    fun openUrl(url: String, title: String?)
    fun onCountryActivityResult(activityResult: CountryIsoResult, currentSelectedCountry: String?, supportedCountries: List<String>?, moneyTransferData: MoneyTransferData)
    fun showCountrySelection(country: String?, supportedCountries: List<String>?, moneyTransferData: MoneyTransferData)
    /**
     * viewsMap uses Int keys, the same key type that showFieldError takes for a field.
     */
    fun showCountryFields(country: String?, moneyTransferData: MoneyTransferData, viewsMap: Map<Int, DynamicView>)
    fun showCountry(country: String?, moneyTransferData: MoneyTransferData)
    fun showSupportedCountries(supportedCountries: List<String>?)
}
