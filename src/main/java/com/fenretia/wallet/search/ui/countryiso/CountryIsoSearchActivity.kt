/*
 * Shows a searchable list of the country iso codes passed in by the caller and reports back the
 * one the user picks. ActivityLauncher packs the codes into the intent. onCreate reads them back
 * and hands them to the presenter, which maps them to UI models and calls showItems. A row click
 * goes to presenter.onItemClicked, and CountryIsoSearchResultParser turns the returned intent into
 * a CountryIsoResult.
 */
package com.fenretia.wallet.search.ui.countryiso

import activityresult.ParsingResultContract
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.core.content.IntentCompat
import com.fenretia.wallet.gui.legacycomponents.SearchAdapter
import com.fenretia.wallet.search.ui.countryiso.adapter.CountryIsoSearchAdapter
import country.CountryIsoResult
import kotlinx.parcelize.Parcelize

internal class CountryIsoSearchActivity : CountryIsoSearchActivityBase<CountryIsoSearchView, CountryIsoSearchPresenter, CountryIsoSearchUiModel>(), CountryIsoSearchView {

    override fun showItems(countries: List<CountryIsoSearchUiModel>) {
        setupResults(CountryIsoSearchAdapter(
            countries,
            this,
            object : SearchAdapter.SearchListener<CountryIsoSearchUiModel> {
                override fun onItemClicked(item: CountryIsoSearchUiModel) {
                    presenter.onItemClicked(item)
                }
            }

        ))
    }

    /**
     * Wraps the code list so it can travel as a single Parcelable extra under EXTRA_COUNTRIES.
     */
    @Parcelize
    private data class CountryIsoCodes(val countries: List<String>) : Parcelable

    override val presenterClass: Class<CountryIsoSearchPresenter> = CountryIsoSearchPresenter::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A launch without this extra, such as one not built through ActivityLauncher, fails here
        // with an exception.
        val supportedCountries = IntentCompat.getParcelableExtra(intent, EXTRA_COUNTRIES, CountryIsoCodes::class.java)
            ?: error("Mandatory extras are missing. Did you start this activity using start()?")
        presenter.loadCountries(supportedCountries.countries)
    }

    /**
     * Result contract that starts CountryIsoSearchActivity with the supported countries and parses
     * the selected country iso code with [CountryIsoSearchResultParser].
     */
    class ActivityLauncher : ParsingResultContract<List<String>, CountryIsoResult>(
        CountryIsoSearchResultParser()
    ) {
        /**
         * onCreate reads the same EXTRA_COUNTRIES key, so both sides must use the same key.
         */
        override fun createIntent(context: Context, supportedCountries: List<String>): Intent {
            return Intent(context, CountryIsoSearchActivity::class.java).putExtra(
                EXTRA_COUNTRIES,
                CountryIsoCodes(supportedCountries)
            )
        }
    }

    companion object {
        private const val EXTRA_COUNTRIES = "EXTRA_COUNTRIES"
    }
}
