/*
 * Handles user actions from the country list for MoneyTransferRecipientCountryListActivity. It
 * answers each one by applying a command object such as FilterCountries or ReturnSelectedCountry
 * to the BankTransferRepository view. A country under maintenance is refused with a dialog, and
 * any other country is returned to the caller. The can't find country path opens a separate
 * screen; once that screen reports CountryResult.CantFindCountry, the list closes with that flag.
 */
package com.solvibex.skrillpayments.v2.ui.moneytransfer.calculator

import com.fenretia.wallet.utils.analytics.AnalyticsEvent
import com.fenretia.wallet.moneytransfer.ui.common.base.MoneyTransferPresenter
import contract.BankTransferRepository
import contract.CountriesCurrenciesActions
import mapper.CountryCodeMapper
import model.CurrencyInfo
import app.auth3.ModelProvider as PresenterFacade
import recipient.RecipientField
import screenrecording.ScreenRecordingInteractor

class MoneyTransferCountriesCurrenciesPresenter(
    presenterFacade: PresenterFacade,
    screenRecordingInteractor: ScreenRecordingInteractor,
    private val countryMapper: CountryCodeMapper
) : MoneyTransferPresenter<BankTransferRepository>(presenterFacade, screenRecordingInteractor),
    CountriesCurrenciesActions,
    MoneyTransferRecipientCountryListAdapter.OnCountryCurrencyClickListener {

    override fun onCountrySelected(moneyTransferCountry: CurrencyInfo) {
        val isUnderMaintenance = RecipientField.isUnderMaintenance(moneyTransferCountry.maintenanceStatus())
        // The name is translated on both paths, though only the maintenance dialog uses it.
        val countryName = countryMapper.translate(moneyTransferCountry.isoCode)
        if (isUnderMaintenance) {
            applyToView(ShowUnderMaintenance(countryName))
        } else {
            applyToView(ReturnSelectedCountry(moneyTransferCountry))
        }
    }

    override fun onSearchQueryChanged(query: String) {
        applyToView(FilterCountries(query))
    }

    override fun onCantFindCountryClicked() {
        // The screen is opened first and the analytics event is tracked afterwards, on every
        // click.
        applyToView(OpenCantFindCountry)
        analyticsTracker().track(
            AnalyticsEvent.AnalyticsEventBuilder()
                .eventName("smt_01_calculator_country_na")
                .build()
        )
    }

    override fun onActivityResult(activityResult: CountryResult) {
        when (activityResult) {
            // Closed and Back do nothing, so the list stays open for another choice.
            CountryResult.CantFindCountry -> applyToView(CloseWithCantFindCountry)
            CountryResult.Closed -> Unit
            CountryResult.Back -> Unit
        }
    }
}
