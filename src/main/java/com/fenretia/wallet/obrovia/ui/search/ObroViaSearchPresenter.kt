package com.fenretia.wallet.obrovia.ui.search

import com.fenretia.wallet.obrovia.ui.base.BasePresenter
import search2.SearchPresenter
import search2.SearchView
import searchmodels.PickerOptionUiModel as SearchItem
import searchmodels.SearchResult

internal class ObroViaSearchPresenter : BasePresenter<SearchView>(), SearchPresenter {

    override fun onQueryChanged(query: String) {
        applyOnView {
            updateQuery(query)
        }
    }

    override fun onItemClicked(item: SearchItem) {
        applyOnView {
            // Only value and title are passed on to the view; no other SearchItem field reaches the
            // UI model.
            openResult(SearchResult(query = item.value, label = item.title))
        }
    }

    override fun onClearClicked() {
        applyOnView {
            onSearchCleared()
        }
    }
}
