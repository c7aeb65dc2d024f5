/*
 * Search screen listing the states of one country. The companion object's start helpers put the
 * Country into the intent as a parcelable extra and launch through the base search activity. The
 * presenter reads that country back through the country property. showStates wraps the received
 * list in a StatesAdapter that also gets the current search query.
 */
package com.solvibex.skrillpayments.v2.ui.search

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import ce.Country
import com.solvibex.skrillpayments.v2.core.adapter.StatesAdapter
import com.fenretia.wallet.base.ui.search.BaseSearchActivity
import zd.State

internal class StateSearchActivity : BaseSearchActivity<StateSearchContract.StateSearchView, StateSearchContract.StateSearchPresenterApi, State>(),
    StateSearchContract.StateSearchView {

    override val presenterClass: Class<StateSearchContract.StateSearchPresenterApi> get() {
        return StateSearchContract.StateSearchPresenterApi::class.java
    }

    override fun showStates(states: List<State>) {
        super.setSearchAdapter(StatesAdapter(states, this, getSearchQuery()))
    }

    /**
     * The country is read from the intent on every access, and a launch without the extra throws
     * here instead of returning null.
     */
    override val country: Country
        get() = intent.getParcelableExtra<Country>(EXTRA_COUNTRY)
            ?: throw IllegalStateException("StateSearchActivity started without EXTRA_COUNTRY")

    companion object {
        private const val EXTRA_COUNTRY = "extra_country"

        fun startFromFragment(fragment: Fragment, requestCode: Int, country: Country, sharedElement: View) {
            val intent = Intent(fragment.activity, StateSearchActivity::class.java)
            intent.putExtra(EXTRA_COUNTRY, country)
            BaseSearchActivity.launchFromFragment(fragment, intent, requestCode, sharedElement)
        }

        // The activity is nullable in the signature but force-unwrapped below, so passing null
        // throws NullPointerException before any launch.
        fun startFromActivity(activity: Activity?, requestCode: Int, country: Country, sharedElement: View) {
            val intent = Intent(activity, StateSearchActivity::class.java)
            intent.putExtra(EXTRA_COUNTRY, country)
            BaseSearchActivity.launchFromActivity(activity!!, intent, requestCode, sharedElement)
        }
    }
}
