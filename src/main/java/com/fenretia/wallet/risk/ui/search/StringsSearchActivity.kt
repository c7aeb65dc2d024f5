/*
 * Search screen over a plain list of strings that returns the chosen entry as a SearchResult.
 * Callers launch it through one of two result contracts, which differ only in the show_pin flag.
 * onCreate passes the list to the presenter, which pairs each string with its index and calls
 * showItems. A row click goes back to the presenter with that string and its index.
 */
package com.fenretia.wallet.risk.ui.search

import activityresult.ParsingResultContract
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import com.fenretia.wallet.gui.legacycomponents.SearchAdapter
import com.fenretia.wallet.risk.api.search.model.SearchResult
import com.fenretia.wallet.risk.api.search.model.StringsSearchActivityActivityParser

class StringsSearchActivity : InjectableStringsSearchActivity<StringsSearchView, StringsSearchPresenter, IndexedValue<String>>(), StringsSearchView {

    override val presenterClass = StringsSearchPresenter::class.java

    companion object {

        private fun buildIntent(context: Context, stringsList: List<String>, shouldStartWithPin: Boolean = false): Intent {
            // The list is copied into an ArrayList, which is the type onCreate reads back with
            // getStringArrayListExtra.
            return Intent(context, StringsSearchActivity::class.java).putExtras(
                bundleOf(
                    "show_pin" to shouldStartWithPin,
                    "EXTRA_STRING_DATA_LIST" to ArrayList(stringsList)
                )
            )
        }
    }

    class SearchContract : ParsingResultContract<List<String>, SearchResult>(StringsSearchActivityActivityParser()) {

        override fun createIntent(context: Context, input: List<String>): Intent {
            return buildIntent(context, input)
        }
    }

    /**
     * Parses results the same way as SearchContract, but sets show_pin to true.
     */
    class StringsSearchContract : ParsingResultContract<StringsSearchContract.Input, SearchResult>(StringsSearchActivityActivityParser()) {

        override fun createIntent(context: Context, input: Input): Intent {
            return buildIntent(context, input.stringsList, true)
        }

        data class Input(val stringsList: List<String>)
    }

    /**
     * A missing list extra loads an empty list rather than failing.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (presenter as StringsSearchPresenter).loadData(intent.getStringArrayListExtra("EXTRA_STRING_DATA_LIST") ?: emptyList())
    }

    override fun showItems(data: List<IndexedValue<String>>) {
        setupResults(StringsSearchAdapter(data, this, object : SearchAdapter.SearchListener<Pair<String, Int>> {
            // item.second is the string's index in the original list, not its row among the
            // filtered results.
            override fun onItemClick(item: Pair<String, Int>) {
                (presenter as StringsSearchPresenter).onItemClick(item.first, item.second)
            }
        }))
    }
}
