/*
 * Shows a searchable list of dial prefixes. showDialPrefixes wraps the presenter's DialPrefixUi
 * items in DialPrefixSearchParams for the adapter. DialPrefixSearchContract launches it with no
 * input.
 */
package com.solvibex.skrillpayments.v2.ui.search.dialprefix

import android.content.Context
import android.content.Intent
import da.DialPrefixSearchPresenterContract
import da.DialPrefixSearchView
import i6.DialPrefixSearchParams
import wd.IntentOfUseHelper
import x30.DialPrefixSearchPresenterImpl
import x30.DialPrefixSearchResult
import x30.DialPrefixUi
import z90.ActivityContract

class DialPrefixSearchActivity :
    IntentOfUseHelper(),
    DialPrefixSearchView {

    override val presenterClass: Class<DialPrefixSearchPresenterContract> =
        DialPrefixSearchPresenterContract::class.java

    override fun showDialPrefixes(dialPrefixes: List<DialPrefixUi>) {
        setSearchAdapter(DialPrefixSearchParams(dialPrefixes, this, adapterConfig()))
    }

    /**
     * The companion is empty, so unlike the currency screen there is no start helper; launching
     * goes through the contract.
     */
    companion object

    class DialPrefixSearchContract :
        ActivityContract<Unit, DialPrefixSearchResult>(
            DialPrefixSearchPresenterImpl()
        ) {

        /**
         * Input is Unit, so the intent carries no extras.
         */
        override fun createIntent(context: Context, input: Unit): Intent =
            Intent(context, DialPrefixSearchActivity::class.java)
    }
}
