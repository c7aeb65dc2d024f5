/*
 * Search screen for picking a Country. The presenter loads the list itself, filtered by the "only
 * allowed" flag read from the launch intent. showCountries first prepares the list with
 * CountryListUtils, then installs an adapter whose clicks go back to the presenter. The companion
 * builders decide the flag: only createIntent and startForResultAllowAll set it to false, and the
 * other entry points leave it unset, so it defaults to true.
 */
package com.solvibex.skrillpayments.v2.ui.search

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.fenretia.wallet.base.ui.search.BaseSearchActivity
import com.fenretia.wallet.base.ui.search.BaseSearchAdapter
import com.fenretia.wallet.gui.legacycomponents.SearchAdapter
import countryutils.CountryListUtils
import searchitems.Country
import kotlin.jvm.JvmStatic

class CountrySearchActivity :
    BaseSearchActivity<CountrySearchContract.CountrySearchView, CountrySearchContract.CountrySearchPresenter, Country>(),
    CountrySearchContract.CountrySearchView {

    /**
     * Defaults to true when the extra is absent. Read lazily because the intent is only available
     * once the activity exists.
     */
    private val onlyAllowed by lazy { intent.getBooleanExtra(countryOnlyAllowedExtraKey, true) }

    override val presenterClass = CountrySearchContract.CountrySearchPresenter::class.java

    override fun showCountries(countries: List<Country>) {
        // Runs on the same list before it is handed to the adapter.
        CountryListUtils.prepareCountryList(this, countries)
        super.setSearchAdapter(BaseSearchAdapter(countries, this, SearchAdapter.OnItemClickListener<Country> {
            getPresenter().onItemClick(it)
        }))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loads the list here, unlike the ISO search, which receives its list from the intent.
        getPresenter().loadCountries(onlyAllowed)
    }

    companion object {
        private const val countryOnlyAllowedExtraKey = "EXTRA_ONLY_ALLOWED"

        /**
         * Disables the filter and sets the "show_pin" extra, which no other builder here sets.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, CountrySearchActivity::class.java)
                .putExtra(countryOnlyAllowedExtraKey, false)
                .putExtra("show_pin", true)
        }

        @JvmStatic
        fun startForResultOnlyAllowed(fragment: Fragment, requestCode: Int, sharedElement: View) {
            // Leaves the flag unset, so onlyAllowed falls back to true.
            val intent = Intent(fragment.activity, CountrySearchActivity::class.java)
            BaseSearchActivity.startForResult(fragment, intent, requestCode, sharedElement)
        }

        @JvmStatic
        fun startForResultAllowAll(fragment: Fragment, requestCode: Int, sharedElement: View) {
            // Sets the flag to false, so the full country list is loaded.
            val intent = Intent(fragment.activity, CountrySearchActivity::class.java)
                .putExtra(countryOnlyAllowedExtraKey, false)
            BaseSearchActivity.startForResult(fragment, intent, requestCode, sharedElement)
        }

        @JvmStatic
        fun startForResultFromActivity(activity: Activity, requestCode: Int, sharedElement: View) {
            // Also leaves the flag unset (true), and starts from an Activity instead of a
            // Fragment.
            val intent = Intent(activity, CountrySearchActivity::class.java)
            BaseSearchActivity.startForResultFromActivity(activity, intent, requestCode, sharedElement)
        }
    }
}
