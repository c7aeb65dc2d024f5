/*
 * Display contract for search: a results list, one chosen item and the query.
 */
package app.search

import android.os.Parcelable
import app.auth3.ProgressErrorView

interface SearchView<T> : ProgressErrorView {
    fun showItems(items: List<T>)
    fun showItem(item: Parcelable)
    fun showQuery(query: String?)
}
