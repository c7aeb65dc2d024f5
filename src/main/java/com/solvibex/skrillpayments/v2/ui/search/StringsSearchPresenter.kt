/*
 * Passes the string list given by the screen straight to the view for display, with no filtering
 * or loading step.
 */
package com.solvibex.skrillpayments.v2.ui.search

import analytics.AnalyticsHub as Tracker
class StringsSearchPresenter(
        tracker: Tracker
) : SearchPresenter<StringsSearchView>(tracker), StringsSearchActions {

    override fun setData(dataList: List<String>) {
        updateView { it.showStrings(dataList) }
    }

    override fun onCleared() {

    }
}
