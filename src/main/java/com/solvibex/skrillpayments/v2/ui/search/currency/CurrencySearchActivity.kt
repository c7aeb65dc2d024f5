/*
 * Shows a searchable list of currencies. The presenter, typed by its contract interface, pushes
 * the list into showCurrencies, which wraps it in CurrencySearchParams for the search adapter. The
 * screen opens either through start, with a request code and shared element, or through
 * CurrencySearchContract, which adds a PIN flag extra.
 */
package com.solvibex.skrillpayments.v2.ui.search.currency

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import ba.CurrencySearchPresenterContract
import ba.CurrencySearchPresenterImpl
import ba.CurrencySearchResult
import ba.CurrencySearchView
import com.fenretia.wallet.gui.legacycomponents.currency.EvraRel
import vd0.b_2
import wd.CurrencySearchParams
import wd.IntentOfUseHelper
import z90.ActivityContract

class CurrencySearchActivity :
    IntentOfUseHelper(),
    CurrencySearchView {

    /**
     * The contract interface is given here, not CurrencySearchPresenter, so the base class works
     * only against that interface.
     */
    override val presenterClass: Class<CurrencySearchPresenterContract> =
        CurrencySearchPresenterContract::class.java

    override fun showCurrencies(currencies: List<EvraRel>) {
        // The activity passes itself as the second argument along with adapterConfig(), so the
        // adapter is rebuilt from whatever list the presenter last sent.
        setSearchAdapter(CurrencySearchParams(currencies, this, adapterConfig()))
    }

    companion object {
        @b_2
        fun start(activity: Activity, reqCode: Int, sharedElement: View) {
            val intent = Intent(activity, CurrencySearchActivity::class.java)
            // No extras go on this intent, so any "show_pin" flag is absent on this path, unlike
            // createIntent below.
            launchActivity(activity, intent, reqCode, sharedElement)
        }
    }

    class CurrencySearchContract :
        ActivityContract<CurrencySearchContract.Input, CurrencySearchResult>(
            CurrencySearchPresenterImpl()
        ) {

        /**
         * withPin reaches the activity only as the boolean extra "show_pin".
         */
        data class Input(
            val withPin: Boolean
        )

        override fun createIntent(context: Context, input: Input): Intent {
            return Intent(context, CurrencySearchActivity::class.java)
                .putExtras(
                    bundleOf(
                        "show_pin" to input.withPin
                    )
                )

        }
    }
}
