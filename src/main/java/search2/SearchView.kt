/*
 * Lists the callbacks the search presenter drives: showing a query, clearing the search and
 * opening a chosen result.
 */
package search2

import com.fenretia.wallet.obrovia.ui.base.BaseView
import searchmodels.SearchResult

interface SearchView : BaseView {

    fun updateQuery(query: String)
    fun onSearchCleared()
    fun openResult(item: SearchResult)
}
