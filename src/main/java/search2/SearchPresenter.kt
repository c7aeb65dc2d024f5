/*
 * Declares the search screen's presenter events (query edits, clearing, and picking an option),
 * tied to a SearchView.
 */
package search2

import app.mvp.MvpPresenter
import searchmodels.PickerOptionUiModel

interface SearchPresenter : MvpPresenter<SearchView> {

    fun onQueryChanged(query: String)
    fun onClearClicked()
    fun onItemClicked(item: PickerOptionUiModel)
}
