/*
 * Search screen for DialPrefix items, built on BaseSearchActivity. The companion either starts the
 * screen for a result, with a request code and a shared element view, or only builds intents for
 * the caller to start; one of those intents carries a "show_pin" extra. When the presenter named
 * by presenterClass supplies prefixes, showDialPrefixes wraps them in a DialPrefixAdapter bound to
 * this view and searchPresenter.
 */
package com.solvibex.skrillpayments.v2.ui.search

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import com.solvibex.skrillpayments.v2.core.adapter.DialPrefixAdapter
import com.solvibex.skrillpayments.v2.ui.search.DialPrefixSearchContract.DialPrefixSearchPresenterApi
import com.solvibex.skrillpayments.v2.ui.search.DialPrefixSearchContract.DialPrefixSearchView
import com.fenretia.wallet.base.ui.search.BaseSearchActivity
import model.DialPrefix

/**
 *
 * Implementation of [DialPrefixSearchView]
 */
class DialPrefixSearchActivity : BaseSearchActivity<DialPrefixSearchView, DialPrefixSearchPresenterApi, DialPrefix>(),
    DialPrefixSearchView {

    companion object {

        /**
         * Goes through launchSearchFromActivity, not startSearchFromActivity as the currency
         * screen does.
         */
        @JvmStatic
        fun navigateFromActivity(activity: Activity, REQUEST_CODE: Int, sharedElement: View) {
            launchSearchFromActivity(activity, Intent(activity, DialPrefixSearchActivity::class.java), REQUEST_CODE, sharedElement)
        }

        @JvmStatic
        fun navigateFromFragment(fragment: Fragment, REQUEST_CODE: Int, sharedElement: View) {
            startSearchFromFragment(fragment, Intent(fragment.activity, DialPrefixSearchActivity::class.java), REQUEST_CODE, sharedElement)
        }

        fun createIntent(context: Context): Intent {
            return Intent(context, DialPrefixSearchActivity::class.java)
        }

        fun createPinIntent(context: Context): Intent {
            val intent = createIntent(context)
            intent.putExtra("show_pin", true)
            return intent
        }
    }

    override val presenterClass: Class<DialPrefixSearchPresenterApi> = DialPrefixSearchPresenterApi::class.java

    override fun showDialPrefixes(dialPrefixes: List<DialPrefix>) = super.setSearchAdapter(DialPrefixAdapter(dialPrefixes, this, searchPresenter))
}
