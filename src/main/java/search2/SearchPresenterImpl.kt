/*
 * Forwards each search event straight to the attached view through applyOnView and keeps no state
 * of its own.
 */
package search2

import com.fenretia.wallet.obrovia.ui.base.BasePresenter
import searchmodels.PickerOptionUiModel
import searchmodels.SearchResult

internal class SearchPresenterImpl : BasePresenter<SearchView>(), SearchPresenter {

    override fun onQueryChanged(query: String) {
        applyOnView {
            updateQuery(query)
        }
    }

    override fun onClearClicked() {
        applyOnView {
            onSearchCleared()
        }
    }

    override fun onItemClicked(item: PickerOptionUiModel) {
        applyOnView {
            // The picked option's title becomes the result query and its subtitle the label, with
            // an empty string when the subtitle is null.
            openResult(
                SearchResult(
                    query = item.title,
                    label = item.subtitle.orEmpty(),
                )
            )
        }
    }
}
