/*
 * Hosts a searchable country list. onCreate reads the launch extras and asks the presenter to load
 * countries. The presenter calls back into showCountries, and each tapped row is passed back to
 * the presenter. The activity can be started three ways: newIntent or either nested
 * ActivityContract. They differ in the show_pin value, the input they pass and whether
 * EXTRA_ONLY_ALLOWED is set at all.
 */
package com.solvibex.skrillpayments.v2.ui.search.country

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import c60.CountrySearchInput
import c60.CountrySearchInputMapper
import c60.CountrySearchResult
import com.fenretia.wallet.gui.legacycomponents.SearchAdapter
import x30.Country
import wd.IntentOfUseHelper
import wd.SearchListConfig
import y30.update
import y9.CountrySearchPresenterContract
import y9.CountrySearchViewContract
import z90.ActivityContract
import z90.getExtra

class CountrySearchActivity : IntentOfUseHelper(), CountrySearchViewContract {

    companion object {
         fun newIntent(context: Context): Intent =
             Intent(context, CountrySearchActivity::class.java).apply {
                 putExtra("EXTRA_ONLY_ALLOWED", false)
                 putExtra("show_pin", true)
                 putExtra("COUNTRY_SEARCH_EXTRA", CountrySearchInput())
             }
    }

    override val presenterClass: Class<CountrySearchPresenterContract> =
        CountrySearchPresenterContract::class.java

    /**
     * The default is true, so launches through either nested contract load only allowed countries,
     * because those contracts never put this extra. newIntent sets it to false explicitly and so
     * gets the full list.
     */
    private val onlyAllowed by lazy { intent.getBooleanExtra("EXTRA_ONLY_ALLOWED", true) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter().loadCountries(onlyAllowed, getExtra("COUNTRY_SEARCH_EXTRA"))
    }

    override fun showCountries(countries: List<Country>) {
        // update receives a new mutable copy made by toMutableList, while the adapter below is
        // built from the original countries list.
        update(resources, countries.toMutableList())
        setAdapter(SearchListConfig(
            data = countries,
            context = this,
            onClickListener = object : SearchAdapter.OnItemClickListener<Country> {
                override fun onItemClick(item: Country) {
                    // The activity only forwards the tapped item, and what a selection does is
                    // decided by the presenter.
                    presenter().onItemClick(item)
                }
            }
        ))
    }

    /**
     * This contract matches PinCountrySearchContract except that show_pin is false here. Both pass
     * a CountrySearchInputMapper to ActivityContract and leave EXTRA_ONLY_ALLOWED unset.
     */
    class CountrySearchContract : ActivityContract<CountrySearchInput, CountrySearchResult>(CountrySearchInputMapper()) {
        override fun createIntent(context: Context, input: CountrySearchInput): Intent {
            return Intent(context, CountrySearchActivity::class.java)
                .putExtras(
                    bundleOf(
                        "show_pin" to false,
                        "COUNTRY_SEARCH_EXTRA" to input
                    )
                )
        }
    }

    /**
     * Same as CountrySearchContract except that show_pin is put as true.
     */
    class PinCountrySearchContract : ActivityContract<CountrySearchInput, CountrySearchResult>(CountrySearchInputMapper()) {
        override fun createIntent(context: Context, input: CountrySearchInput): Intent {
            return Intent(context, CountrySearchActivity::class.java)
                .putExtras(
                    bundleOf(
                        "show_pin" to true,
                        "COUNTRY_SEARCH_EXTRA" to input
                    )
                )
        }
    }

}
