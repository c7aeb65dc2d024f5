/*
 * Hosts the dial prefix search screen. The nested contract launches it with no input and parses
 * its result with DialPrefixResultParser. showItems wraps the list the presenter supplies in a
 * DialPrefixSearchAdapter bound to this activity and its listener.
 */
package com.fenretia.wallet.search.ui.dialprefix

import activityresult.ParsingResultContract
import android.content.Context
import android.content.Intent
import com.fenretia.wallet.search.ui.dialprefix.adapter.DialPrefixSearchAdapter
import country.DialPrefix
import country.DialPrefixResult

class DialPrefixSearchActivity : DialPrefixSearchActivityBase<DialPrefixSearchView, DialPrefixSearchHost, DialPrefix>(), DialPrefixSearchView {

    class DialPrefixSearchContract : ParsingResultContract<Unit, DialPrefixResult>(
        parser = DialPrefixResultParser()
    ) {

        /**
         * The input is Unit, so the intent carries no extras.
         */
        override fun createIntent(context: Context, input: Unit): Intent {
            return Intent(context, DialPrefixSearchActivity::class.java)
        }
    }

    override fun showItems(items: List<DialPrefix>) {
        setupResults(DialPrefixSearchAdapter(items, this, listener))
    }

    override val presenterClass: Class<DialPrefixSearchHost> = DialPrefixSearchHost::class.java
}
