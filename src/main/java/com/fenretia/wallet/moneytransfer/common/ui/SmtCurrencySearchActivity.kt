/*
 * Shows a searchable list limited to the currency ids the caller passes in. The companion start
 * functions wrap the ids in SmtCurrencies and put them in the launch intent. onCreate reads them
 * back and hands them to the presenter, which later calls showCurrencies with the matching items.
 * Item clicks go back to the presenter. Screen recording starts in onResume and stops in onPause,
 * so it covers only the time the screen is in the foreground.
 */
package com.fenretia.wallet.moneytransfer.common.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.content.IntentCompat
import androidx.fragment.app.Fragment
import com.fenretia.wallet.base.ui.search.BaseSearchActivity
import com.fenretia.wallet.base.ui.search.SearchListAdapter
import com.fenretia.wallet.gui.legacycomponents.SearchAdapter
import com.fenretia.wallet.gui.legacycomponents.currency.EvraRel
import com.fenretia.wallet.moneytransfer.R
import com.fenretia.wallet.moneytransfer.common.ui.SmtCurrencySearchContract.CurrencySearchPresenterContract
import com.fenretia.wallet.moneytransfer.common.ui.SmtCurrencySearchContract.CurrencySearchView
import kotlinx.parcelize.Parcelize

class SmtCurrencySearchActivity : BaseSearchActivity<CurrencySearchView, CurrencySearchPresenterContract, EvraRel>(), CurrencySearchView {

    /**
     * Each call builds a new adapter from the given list and replaces whatever adapter was set
     * before.
     */
    override fun showCurrencies(currencies: List<EvraRel>) {
        setSearchAdapter(
            SearchListAdapter(
                currencies,
                this,
                object : SearchAdapter.OnItemClickListener<EvraRel> {
                    override fun onItemClick(item: EvraRel) {
                        presenter.onItemClick(item)
                    }
                })
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The extra must be an SmtCurrencies under EXTRA_CURRENCIES, as written by start or
        // startFromFragment. If it is absent, onCreate throws before the title is set and nothing
        // is loaded.
        IntentCompat.getParcelableExtra(intent, EXTRA_CURRENCIES, SmtCurrencies::class.java)?.let {
            presenter.loadCurrencies(it.currencies)
        } ?: throw IllegalStateException("Mandatory extras are missing. Did you start this activity using start()?")

        setTitle(R.string.search_currency_title)
    }

    override fun onPause() {
        super.onPause()
        presenter.stopRecording()
    }

    override fun onResume() {
        super.onResume()
        presenter.recordScreen(SmtCurrencySearchActivity::class.java.simpleName)
    }

    override val presenterClass: Class<CurrencySearchPresenterContract> = CurrencySearchPresenterContract::class.java

    /**
     * Wraps the id list so it travels as a single Parcelable extra and can be read back by class.
     */
    @Parcelize
    internal data class SmtCurrencies(val currencies: List<String>) : Parcelable

    companion object {

        private const val EXTRA_CURRENCIES = "EXTRA_CURRENCIES"

        @JvmStatic
        fun start(activity: Activity, currencies: List<String>, requestCode: Int, sharedElement: View) {
            val intent = Intent(activity, SmtCurrencySearchActivity::class.java)
                .putExtra(EXTRA_CURRENCIES, SmtCurrencies(currencies))
            startWithTransition(activity, intent, requestCode, sharedElement)
        }

        /**
         * Uses the fragment's host activity as the intent's context, so the fragment must be
         * attached when this is called.
         */
        fun startFromFragment(fragment: Fragment, currencies: List<String>, requestCode: Int, sharedElement: View) {
            val intent = Intent(fragment.activity, SmtCurrencySearchActivity::class.java)
                .putExtra(EXTRA_CURRENCIES, SmtCurrencies(currencies))
            startFragmentWithTransition(fragment, intent, requestCode, sharedElement)
        }
    }

}
