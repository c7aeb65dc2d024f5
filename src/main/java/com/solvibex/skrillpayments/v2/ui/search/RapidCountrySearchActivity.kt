/*
 * Search screen that lists the countries its caller passes in. start packs the list into an intent
 * extra, and onCreate reads it back and hands it to the presenter. The presenter then calls
 * showCountries, which binds the list and installs a list adapter whose item clicks go to the
 * presenter. super.onCreate runs before the presenter is used.
 */
package com.solvibex.skrillpayments.v2.ui.search

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.annotation.VisibleForTesting
import androidx.fragment.app.Fragment
import com.fenretia.wallet.base.ui.search.SearchActivity
import com.fenretia.wallet.base.ui.search.SearchListAdapter
import com.fenretia.wallet.gui.legacycomponents.SearchAdapter
import com.fenretia.wallet.shared.country.repository.model.Country
import countrysearch.bindCountries

internal class RapidCountrySearchActivity :
        SearchActivity<RapidCountrySearchContract.View, RapidCountrySearchContract.Presenter, Country>(),
        RapidCountrySearchContract.View {

    override val presenterClass: Class<RapidCountrySearchContract.Presenter> =
            RapidCountrySearchContract.Presenter::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no intent or no extra this is null, which the presenter ignores, so showCountries
        // is never called.
        val data = intent?.getParcelableArrayListExtra<Country>(EXTRA_RAPID_COUNTRIES)
        presenter.setRapidCountries(data)
    }

    override fun showCountries(countries: List<Country>) {
        bindCountries(this, countries)
        // The presenter is cast to the click listener type, so a presenter that does not implement
        // that listener fails here with a ClassCastException.
        val countrySearchAdapter = SearchListAdapter(countries, this, presenter as SearchAdapter.OnItemClickListener<Country>)
        super.setAdapter(countrySearchAdapter)
    }

    companion object {
        @VisibleForTesting
        const val EXTRA_RAPID_COUNTRIES = "extra_rapid_countries"

        @JvmStatic
        fun start(
                fragment: Fragment,
                requestCode: Int,
                sharedElement: View,
                countries: List<Country>
        ) {
            val intent = Intent(fragment.context, RapidCountrySearchActivity::class.java)
            // The cast requires the caller to pass an ArrayList; any other List type throws
            // ClassCastException before the launch.
            intent.putParcelableArrayListExtra(EXTRA_RAPID_COUNTRIES, countries as ArrayList<Country>)
            launchWithTransition(fragment, intent, requestCode, sharedElement)
        }
    }
}
