/*
 * Hides the sort options, then sets the sort title and sort type on the dashboard view, in that
 * order, from values captured at construction.
 */
package com.fenretia.wallet.crypto.ui.dashboard

import com.fenretia.wallet.crypto.ui.dashboard.CryptoDashboardView
import kh.SortType

private class TitleUpdater(private val title: String, private val sortType: SortType) : (CryptoDashboardView) -> Unit {

    override fun invoke(view: CryptoDashboardView) {
        view.hideSortOptions()
        view.setSortTitle(title)
        view.setSortType(sortType)
    }
}
