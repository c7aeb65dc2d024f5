/*
 * Presenter contract for the string search: loadData feeds in the list and onItemClick reports a
 * choice.
 */
package com.fenretia.wallet.risk.ui.search

import com.fenretia.wallet.base.ui.search.SearchPresenter

interface StringsSearchPresenter : SearchPresenter<IndexedValue<String>, StringsSearchView> {

    fun onItemClick(item: String, position: Int)
    fun loadData(dataList: List<String>)
}
