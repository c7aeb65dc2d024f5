/*
 * Search screen over a fixed list of country ISO code strings passed in by the caller. The list
 * travels in the intent wrapped in a Parcelable, and onCreate unwraps it and hands it to the
 * presenter. The presenter sends it back through showCountries, which installs an adapter whose
 * clicks go to the presenter again.
 */
package com.solvibex.skrillpayments.v2.ui.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.content.IntentCompat
import androidx.fragment.app.Fragment
import com.fenretia.wallet.base.ui.search.BaseSearchActivity
import com.fenretia.wallet.gui.legacycomponents.SearchAdapter
import kotlinx.parcelize.Parcelize
import kotlin.jvm.JvmStatic

class CountryIsoSearchActivity :
    BaseSearchActivity<CountryIsoSearchContract.CountryIsoSearchView, CountryIsoSearchContract.CountryIsoSearchPresenterContract, String>(),
    CountryIsoSearchContract.CountryIsoSearchView {

    override fun showCountries(countries: List<String>) {
        // Each click on a row forwards the ISO string to the presenter, which reports the
        // selection back to this view.
        super.setSearchAdapter(CountryIsoSearchAdapter(countries, this, SearchAdapter.OnItemClickListener<String> {
                item -> getPresenter().onItemClick(item)
        }))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing or unreadable extra yields null, and the elvis branch turns that into an
        // IllegalStateException, so the screen never opens without a list.
        IntentCompat.getParcelableExtra(intent, countryIsoExtraKey, CountryIsoCodes::class.java)?.let {
            getPresenter().setCountries(it.countries)
        } ?: throw IllegalStateException("Mandatory extras are missing. Did you start this activity using start()?")
    }

    override val presenterClass = CountryIsoSearchContract.CountryIsoSearchPresenterContract::class.java

    @Parcelize
    private data class CountryIsoCodes(val countries: List<String>) : Parcelable

    companion object {
        private const val countryIsoExtraKey = "EXTRA_COUNTRIES"

        @JvmStatic
        fun buildIntent(context: Context, countryIsoCodes: List<String>): Intent {
            return Intent(context, CountryIsoSearchActivity::class.java)
                .putExtra(countryIsoExtraKey, CountryIsoCodes(countryIsoCodes))
        }

        @JvmStatic
        fun startForResult(fragment: Fragment, countryIsoCodes: List<String>, requestCode: Int, sharedElement: View) {
            // Uses the same key and wrapper as buildIntent, then leaves the launch and the shared
            // element to BaseSearchActivity.
            val intent = Intent(fragment.activity, CountryIsoSearchActivity::class.java)
                .putExtra(countryIsoExtraKey, CountryIsoCodes(countryIsoCodes))
            BaseSearchActivity.startForResult(fragment, intent, requestCode, sharedElement)
        }
    }
}
