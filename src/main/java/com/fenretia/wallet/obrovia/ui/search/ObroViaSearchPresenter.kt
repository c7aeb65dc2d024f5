package com.fenretia.wallet.obrovia.ui.search

import com.fenretia.wallet.obrovia.ui.base.BasePresenter
import j60.SearchPresenter
import j60.SearchView
import l60.SearchItem
import l60.SearchItemUiModel

internal class ObroViaSearchPresenter : BasePresenter<SearchView>(), SearchPresenter {

    override fun onQueryChanged(query: String) {
        applyOnView {
            setQuery(query)
        }
    }

    override fun onItemSelected(item: SearchItem) {
        applyOnView {
            // Only id and title are passed on to the view; no other SearchItem field reaches the
            // UI model.
            showSelectedItem(SearchItemUiModel(id = item.id, title = item.title))
        }
    }

    override fun onClearSearch() {
        applyOnView {
            clearQuery()
        }
    }
}
