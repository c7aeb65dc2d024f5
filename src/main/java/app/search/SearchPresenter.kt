/*
 * Base presenter for search screens that routes queries and selections to a SearchView. A
 * submitted query is wrapped in SearchQueryAction and run once a view is available, while a
 * selected item goes to the view as a Parcelable.
 */
package app.search

import android.os.Parcelable
import app.auth3.ModelProvider
import app.mvp.MvpPresenter2
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.base.ui.search.SearchPresenter as SearchPresenterBase

abstract class SearchPresenter<T, V : SearchView<T>> protected constructor(presenterFacade: ModelProvider)
    : BasePresenter<V>(presenterFacade), SearchPresenterBase<T, V> {

    override fun submitQuery(query: String?) {
        runWhenViewAvailable(SearchQueryAction(query))
    }

    class SearchQueryAction(private val query: String?) : MvpPresenter2.ViewAction<SearchView<*>> {
        override fun run(view: SearchView<*>) {
            view.showQuery(query)
        }
    }

    override fun onItemSelected(item: T) {
        runOnView {
            emitItem(item, this)
        }
    }

    /**
     * T must be Parcelable at runtime, otherwise this cast throws ClassCastException.
     */
    private fun <V : SearchView<T>, T> emitItem(it: T, view: V) {
        view.showItem(it as Parcelable)
    }
}
