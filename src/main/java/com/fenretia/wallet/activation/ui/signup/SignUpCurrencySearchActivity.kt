/*
 * Sign-up screen that lists currencies for search. Its nested contract launches the screen and
 * maps the result through CurrencySelectionResultParser.
 */
package com.fenretia.wallet.activation.ui.signup

import activityresult.ParsingResultContract
import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf
import com.fenretia.wallet.base.ui.search.CurrencySearchAdapter
import com.fenretia.wallet.gui.legacycomponents.currency.EvraRel

class SignUpCurrencySearchActivity : SignUpBaseActivity<CurrencySearchListView, CurrencySearchScreen, EvraRel>(), CurrencySearchListView {

    override val presenterClass = CurrencySearchScreen::class.java

    override fun showItems(currencies: List<EvraRel>) {
        // Builds a fresh adapter for every list passed in, sharing the base activity's listener.
        setupResults(CurrencySearchAdapter(currencies, this, listener))
    }

    class CurrencySearchContract : ParsingResultContract<Unit, CurrencySelectionResult>(CurrencySelectionResultParser()) {
        /**
         * Opens the screen with show_pin set to false. The Unit input carries no data.
         */
        override fun createIntent(context: Context, input: Unit): Intent = Intent(context, SignUpCurrencySearchActivity::class.java)
            .putExtras(bundleOf("show_pin" to false))
    }
}
