/*
 * Indexes the incoming strings for display. It wraps a clicked string and its index in a
 * StringSearchResult for showItem.
 */
package com.fenretia.wallet.risk.ui.search

import app.auth3.ModelProvider
import app.model.StringsSearchResult as StringSearchResult
import app.search.SearchPresenter as BaseSearchPresenter
import javax.inject.Inject

class StringsSearchPresenterImpl @Inject constructor(
    presenterFacade: ModelProvider
) : StringsSearchPresenter, BaseSearchPresenter<IndexedValue<String>, StringsSearchView>(presenterFacade) {

    /**
     * Nothing to set up here; data arrives only through loadData.
     */
    override fun init() {
    }

    override fun onItemClick(item: String, position: Int) {
        applyOnView { showItem(StringSearchResult(item, position)) }
    }

    override fun loadData(dataList: List<String>) {
        applyOnView { showItems(dataList.toIndexedList()) }
    }
}

/**
 * For [a, b] this gives IndexedValue(0, a) and IndexedValue(1, b), and an empty list gives an
 * empty list.
 */
private fun List<String>.toIndexedList(): List<IndexedValue<String>> {
    return this.withIndex().toList()
}
