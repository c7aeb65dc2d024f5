/*
 * Screen that lists EvraRel items for searching, built on BaseSearchActivity. Its companion starts
 * it for a result from a fragment or an activity, passing a request code and a shared element view
 * to the base start helpers. Once the presenter named by presenterClass delivers data,
 * showCurrencies wraps it in a SearchListAdapter tied to this view and searchPresenter.
 */
package com.solvibex.skrillpayments.v2.ui.search

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import com.solvibex.skrillpayments.v2.ui.search.CurrencySearchContract.CurrencySearchPresenterApi
import com.solvibex.skrillpayments.v2.ui.search.CurrencySearchContract.CurrencySearchView
import com.fenretia.wallet.base.ui.search.BaseSearchActivity
import com.fenretia.wallet.base.ui.search.SearchListAdapter
import com.fenretia.wallet.gui.legacycomponents.currency.EvraRel

class CurrencySearchActivity : BaseSearchActivity<CurrencySearchView, CurrencySearchPresenterApi, EvraRel>(), CurrencySearchView {
    companion object {

        @JvmStatic
        fun navigateFromFragment(fragment: Fragment, REQUEST_CODE: Int, sharedElement: View) {
            startSearchFromFragment(fragment, Intent(fragment.activity, CurrencySearchActivity::class.java), REQUEST_CODE, sharedElement)
        }

        /**
         * Differs from navigateFromFragment by building the intent from fragment.context and by
         * using the context-based start helper.
         */
        @JvmStatic
        fun navigateFromFragmentContext(fragment: Fragment, REQUEST_CODE: Int, sharedElement: View) {
            startSearchFromFragmentContext(fragment, Intent(fragment.context, CurrencySearchActivity::class.java), REQUEST_CODE, sharedElement)
        }

        @JvmStatic
        fun navigateFromActivity(activity: Activity, REQUEST_CODE: Int, sharedElement: View) {
            startSearchFromActivity(activity, Intent(activity, CurrencySearchActivity::class.java), REQUEST_CODE, sharedElement)
        }
    }

    override val presenterClass: Class<CurrencySearchPresenterApi> = CurrencySearchPresenterApi::class.java

    override fun showCurrencies(currencies: List<EvraRel>) = super.setSearchAdapter(SearchListAdapter(currencies, this, searchPresenter))
}
