/*
 * Declares what the add-bank-account screen offers its presenter: progress, the country list and
 * the selected country, per-field hints, visibility and error flags, the Next button state,
 * dialogs, and navigation to verification or back.
 */
package com.fenretia.wallet.deposit.ui.addbankaccount

import androidx.annotation.StringRes
import com.fenretia.wallet.commons.api.model.Country
import deposit.validation2.RapidField
import deposit.verification.DepositView
import deposit6.OptionType

interface AddBankAccountView : DepositView {
    override fun showProgress()
    override fun hideProgress()
    fun showCountries(countries: List<Country>)
    fun showError(@StringRes errorMessage: Int)
    /**
     * The presenter asks the screen here; the screen decides whether the SWIFT field is mandatory.
     */
    fun isSwiftRequired() : Boolean
    fun setNextEnabled(isActive: Boolean)
    fun setFieldHint(field: RapidField, @StringRes hint: Int)
    fun setFieldVisibility(field: RapidField, isVisible: Boolean)
    fun setAccountNumberVisible(isShown: Boolean)
    fun setBankCodeVisible(isShown: Boolean)
    fun setIbanVisible(isShown: Boolean)
    fun setSwiftVisible(isShown: Boolean)
    fun clearErrors()
    /**
     * The translated name is passed apart from the Country, so the caller supplies the localized
     * label.
     */
    fun showSelectedCountry(country: Country, countryTranslatedName: String)
    fun navigateToVerification(instrumentId: String, depositOptionType: OptionType)
    fun navigateBack()
    fun setIbanError(isShown: Boolean)
    fun setBankCodeError(isShown: Boolean)
    fun setSwiftError(isShown: Boolean)
    fun setAccountNumberError(isShown: Boolean)
    fun showOkDialog()
    fun showAddRapidTooltip()
}
