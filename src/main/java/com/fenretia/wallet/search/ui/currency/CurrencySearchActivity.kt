/*
 * Launches a currency search screen and returns the picked currency to the caller. The nested
 * contract builds the launch intent and hands result decoding to CurrencySearchResultParser. The
 * activity wraps the list it is given through showItems in an adapter, and presenterClass names
 * the CurrencySearchHost type that drives it.
 */
package com.fenretia.wallet.search.ui.currency

import activityresult.ParsingResultContract
import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf
import com.fenretia.wallet.base.ui.search.CurrencySearchAdapter
import com.fenretia.wallet.gui.legacycomponents.currency.EvraRel

// region Activity

class CurrencySearchActivity : CurrencySearchActivityBase<CurrencySearchView, CurrencySearchHost, EvraRel>(), CurrencySearchView {

    class CurrencySearchContract : ParsingResultContract<CurrencySearchContract.Input, CurrencySearchResult>(
        parser = CurrencySearchResultParser()
    ) {

        data class Input(val withPin: Boolean)

        override fun createIntent(context: Context, input: Input): Intent {
            /**
             * The withPin flag travels under the "show_pin" key, so any code that reads it must
             * use the same key.
             */
            return Intent(context, CurrencySearchActivity::class.java)
                .putExtras(bundleOf("show_pin" to input.withPin))
        }
    }

    // region CurrencySearchView

    override fun showItems(currencies: List<EvraRel>) {
        setupResults(CurrencySearchAdapter(currencies, this, listener))
    }

    // endregion

    // region overrides

    override val presenterClass: Class<CurrencySearchHost> = CurrencySearchHost::class.java

    // endregion
}

// endregion
