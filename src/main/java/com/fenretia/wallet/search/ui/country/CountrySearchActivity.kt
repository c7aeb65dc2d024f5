/*
 * Lists countries for the user to pick. onCreate reads the allowed-only flag and the required
 * CountrySearchInput from the intent and passes both to the presenter; the presenter's showItems
 * callback renames each country through the resolver and builds an adapter whose selections go
 * back to the presenter. Two nested result contracts launch this screen with "show_pin" on or off
 * and share the same result parser.
 */
package com.fenretia.wallet.search.ui.country

import android.content.Context
import android.content.Intent
import android.os.Bundle
import activityresult.ParsingResultContract
import activityresult.getRequiredParcelable
import androidx.core.os.bundleOf
import com.fenretia.wallet.gui.legacycomponents.SearchAdapter
import com.fenretia.wallet.commons.api.model.Country
import country.CountryResult
import country.CountrySearchInput
import session.CountryResolver

class CountrySearchActivity : CountrySearchComponentActivity<CountrySearchView, CountrySearchPresenterApi, Country>(), CountrySearchView {

    companion object {

        private const val EXTRA_ONLY_ALLOWED = "EXTRA_ONLY_ALLOWED"

        /**
         * Sets EXTRA_ONLY_ALLOWED to false explicitly so every country is fetched; the contracts
         * omit it, so they get the default true.
         */
        fun createIntentWithPinForAllCountries(context: Context): Intent {
            return Intent(context, CountrySearchActivity::class.java).apply {
                putExtra(EXTRA_ONLY_ALLOWED, false)
                putExtra("show_pin", true)
                putExtra("COUNTRY_SEARCH_EXTRA", CountrySearchInput())
            }
        }
    }

    lateinit var countryNameRepository: CountryResolver

    override val presenterClass: Class<CountrySearchPresenterApi> = CountrySearchPresenterApi::class.java

    /**
     * Read once from the intent; a missing extra yields true, meaning supported countries only.
     */
    private val onlyAllowed: Boolean by lazy {
        intent.getBooleanExtra(EXTRA_ONLY_ALLOWED, true)
    }

    override fun showItems(items: List<Country>) {
        val countriesList = items.map {
            // Each copy replaces the name with the resolver's name for its isoCode before display.
            it.copy(name = countryNameRepository.getCountryName(it.isoCode))
        }.toMutableList()
        setupResults(CountrySearchAdapter(countriesList, this, object : SearchAdapter.SearchListener<Country> {
            override fun onItemSelected(item: Country) {
                presenter.onItemSelected(item)
            }
        }))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Each launch path shown here puts "COUNTRY_SEARCH_EXTRA" into the intent.
        presenter.loadCountries(onlyAllowed, intent.extras.getRequiredParcelable<CountrySearchInput>("COUNTRY_SEARCH_EXTRA"))
    }

    /**
     * Differs from PinHiddenContract only in the "show_pin" value.
     */
    class PinShownContract(
    ) : ParsingResultContract<CountrySearchInput, CountryResult>(CountrySearchActivityResultParser()) {
        override fun createIntent(context: Context, input: CountrySearchInput): Intent {
            return Intent(context, CountrySearchActivity::class.java).putExtras(
                bundleOf(
                    "show_pin" to true,
                    "COUNTRY_SEARCH_EXTRA" to input
                )
            )
        }
    }

    class PinHiddenContract(
    ) : ParsingResultContract<CountrySearchInput, CountryResult>(CountrySearchActivityResultParser()) {
        override fun createIntent(context: Context, input: CountrySearchInput): Intent {
            return Intent(context, CountrySearchActivity::class.java).putExtras(
                bundleOf(
                    "show_pin" to false,
                    "COUNTRY_SEARCH_EXTRA" to input
                )
            )
        }
    }
}
