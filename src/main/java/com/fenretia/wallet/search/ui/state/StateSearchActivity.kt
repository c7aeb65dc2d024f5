/*
 * Lists a country's states for searching. The country comes from the "extra_country" extra, and
 * showItems hands the presenter's list to a search adapter. StateSearchContract builds the
 * launching Intent and parses the result through StateResultParser, so launching through it
 * supplies the extra this screen requires.
 */
package com.fenretia.wallet.search.ui.state

import activityresult.ParsingResultContract
import ui.search.SearchAdapter as StateSearchAdapter
import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf
import com.fenretia.wallet.commons.api.model.Country
import wallet.model.State

class StateSearchActivity : StateSearchActivityBase<StateSearchView, StateSearchPresenter, State>(), StateSearchView {
    override val presenterClass: Class<StateSearchPresenter> = StateSearchPresenter::class.java

    /**
     * Read from the intent on every access. It throws when the activity was started without the
     * extra.
     */
    override val country: Country
        get() = intent.getParcelableExtra<Country>("extra_country")
            ?: error("StateSearchActivity started without EXTRA_COUNTRY")

    override fun showItems(items: List<State>) {
        // toMutableList gives the adapter a new list, separate from the one the presenter passed.
        setupResults(
            StateSearchAdapter(
                items.toMutableList(),
                this,
                listener,
            )
        )
    }

    class StateSearchContract : ParsingResultContract<StateSearchContract.Input, SearchState>(
        parser = StateResultParser()
    ) {
        /**
         * "extra_country" must match the key read by the country getter. "show_pin" carries
         * withPin as a Boolean.
         */
        override fun createIntent(context: Context, input: Input): Intent =
            Intent(context, StateSearchActivity::class.java)
                .putExtras(
                    bundleOf(
                        "extra_country" to input.country,
                        "show_pin" to input.withPin,
                    )
                )

        data class Input(
            val country: Country,
            val withPin: Boolean,
        )
    }
}
