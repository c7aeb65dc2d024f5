/*
 * Declares what the FAQ search screen's presenter must handle, bound to a FaqSearchView: typed
 * queries with a wanted suggestion count, taps on suggested articles, result codes and the options
 * menu.
 */
package com.fenretia.wallet.helpcenter.ui.faq

import android.view.Menu
import app.ui.search.FaqAutoCompleteUiModel
import app.mvp.MvpPresenter

interface FaqSearchPresenter : MvpPresenter<FaqSearchView> {

    fun clearSearch()

    fun updateSuggestions(text: String, suggestionsCount: Int)

    fun onSearchResultClick(article: FaqAutoCompleteUiModel, position: Int, query: String)

    fun showSuggestions(searchText: String, suggestionsCount: Int)

    fun onQueryTextChange(text: String)

    fun handleResult(resultCode: Int)

    fun init()

    fun createOptionsMenu(menu: Menu)
}
