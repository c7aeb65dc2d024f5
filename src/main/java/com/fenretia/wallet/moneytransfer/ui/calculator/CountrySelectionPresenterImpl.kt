/*
 * Turns country-list events into calls on CountrySelectionView through applyOnView. Selecting a
 * country first checks for maintenance, then for a restricted corridor, and each case shows a
 * titled dialog with the localised country name. Only when neither applies is the full
 * MoneyTransferCountry found by ISO code and passed to the view. Loading sorts and maps the
 * countries to UI models, a successful activity result finishes the screen, and a "not available"
 * tap shows a notice and records an analytics event.
 */
package com.fenretia.wallet.moneytransfer.ui.calculator

import android.content.res.Resources
import com.fenretia.wallet.analytics.AnalyticsTrackerEvent
import app.auth3.ModelProvider as PresenterFacade
import app.transfer.ui.CountryDetailsMapper
import app.moneytransfer.model.MoneyTransferCountry
import app.moneytransfer.base.MoneyTransferBasePresenter
import session.CountryResolver
import app.resources4.ResourceIds
import app.moneytransfer.country.MoneyTransferCountryUiModel

internal class CountrySelectionPresenterImpl(
    presenterFacade: PresenterFacade,
    private val countryNameRepository: CountryResolver,
    private val countryUiMapper: CountryDetailsMapper,
    private val resources: Resources
) : MoneyTransferBasePresenter<CountrySelectionView>(
    presenterFacade
), CountrySelectionPresenter {

    override fun selectCountry(
        moneyTransferCountry: MoneyTransferCountryUiModel,
        countries: List<MoneyTransferCountry>
    ) {
        // The order of the branches matters. A country that is both under maintenance and
        // restricted shows only the maintenance dialog.
        when {
            moneyTransferCountry.isUnderMaintenance -> {
                applyOnView {
                    showMessageDialog(resources.getString(ResourceIds.maintenanceDialogTitle),
                        resources.getString(ResourceIds.maintenanceDialogMessage,
                            countryNameRepository.getCountryName(moneyTransferCountry.countryIsoCode)))
                }
            }
            moneyTransferCountry.isRestrictedCorridor -> {
                applyOnView {
                    showMessageDialog(resources.getString(ResourceIds.restrictedCorridorDialogTitle),
                        resources.getString(ResourceIds.restrictedCorridorDialogMessage,
                            countryNameRepository.getCountryName(moneyTransferCountry.countryIsoCode)))
                }
            }
            else -> {
                // first throws NoSuchElementException when no entry has the UI model's ISO code.
                // The list passed in must therefore contain the country the UI model was built
                // from.
                val selectedCountry = countries.first {
                    it.isoCode == moneyTransferCountry.countryIsoCode
                }

                applyOnView {
                    showSelectedCountry(selectedCountry)
                }
            }
        }
    }

    override fun loadCountries(countries: List<MoneyTransferCountry>) {
        // Listed by name (MoneyTransferCountry compares by name).
        val countriesUiModel = countries.sorted().map { country ->
            countryUiMapper.buildCountryDetails(country)
        }

        // The view gets the whole mapped list at once, not item by item.
        applyOnView {
            showCountries(countriesUiModel)
        }
    }

    override fun searchCountries(query: String) {
        applyOnView {
            showSearchQuery(query)
        }
    }

    override fun handleActivityResult(activityResult: SimpleResult) {
        // The when covers every SimpleResult value. Failed and Canceled leave the screen open so
        // the user can choose again.
        return when (activityResult) {
            SimpleResult.Success -> {
                applyOnView {
                    finishWithResult()
                }
            }
            SimpleResult.Failed,
            SimpleResult.Canceled -> {
                // do nothing
            }
        }
    }

    override fun onNotAvailableClicked() {
        applyOnView {
            showNotAvailable()
        }

        // The event is sent on every tap, after the view has been asked to show the notice.
        analyticsTracker().track(
            AnalyticsTrackerEvent.Builder()
                .eventName("smt_01_calculator_country_na")
                .build()
        )
    }
}
