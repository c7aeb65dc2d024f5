/*
 * Shows a searchable list of countries identified by ISO code strings. CountryIsoSearchContract
 * wraps the caller's code list in the parcelable CountryIsoCodes extra, and onCreate unwraps it
 * and hands the codes to the presenter. The presenter maps them to CountryIsoItem rows and returns
 * them through showCountries, and taps on rows go back to the presenter.
 */
package com.solvibex.skrillpayments.v2.ui.search.countryiso

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.core.content.IntentCompat
import com.fenretia.wallet.gui.legacycomponents.SearchAdapter
import fa.CountryIsoItem
import kotlinx.parcelize.Parcelize
import wd.IntentOfUseHelper
import x30.BankTransferDetailsMapper
import z9.CountryIsoSearchPresenterContract
import z9.CountryIsoSearchViewContract
import z90.ActivityContract
import aa.CountryIsoSearchListConfig

class CountryIsoSearchActivity : IntentOfUseHelper(), CountryIsoSearchViewContract {

    companion object

    override val presenterClass: Class<CountryIsoSearchPresenterContract> =
        CountryIsoSearchPresenterContract::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The extra is mandatory. A launch without EXTRA_COUNTRIES, such as a plain Intent not
        // built by CountryIsoSearchContract, fails at once with IllegalStateException rather than
        // showing an empty list.
        IntentCompat.getParcelableExtra(intent, "EXTRA_COUNTRIES", CountryIsoCodes::class.java)?.let { extra ->
            presenter().loadCountries(extra.countries)
        } ?: throw IllegalStateException("Mandatory extras are missing. Did you start this activity using start()?")
    }

    override fun showCountries(countries: List<CountryIsoItem>) {
        setAdapter(
            CountryIsoSearchListConfig(
                data = countries,
                context = this,
                onClickListener = object : SearchAdapter.OnItemClickListener<CountryIsoItem> {
                    override fun onItemClick(item: CountryIsoItem) {
                        presenter().onItemClick(item)
                    }
                }
            )
        )
    }

    class CountryIsoSearchContract : ActivityContract<List<String>, Any>(BankTransferDetailsMapper()) {
        override fun createIntent(context: Context, supportedCountries: List<String>): Intent {
            return Intent(context, CountryIsoSearchActivity::class.java)
                .putExtra("EXTRA_COUNTRIES", CountryIsoCodes(supportedCountries))
        }
    }

    /**
     * Wraps the codes so the whole list travels as one Parcelable extra under a single key, and is
     * read back with the same class in onCreate.
     */
    @Parcelize
    private data class CountryIsoCodes(val countries: List<String>) : Parcelable
}
