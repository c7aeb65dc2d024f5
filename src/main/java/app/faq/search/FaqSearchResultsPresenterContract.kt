/*
 * Lists the screen events a search presenter handles: queries, result clicks, activity results and
 * back presses.
 */
package app.faq.search

import app.helpcenter4.FaqSearchResult
import app.mvp.MvpPresenter

interface FaqSearchResultsPresenterContract : MvpPresenter<FaqSearchResultsView> {
    fun submitQuery(query: String)

    fun onResultArticleClicked(article: FaqSearchResult, position: Int)

    fun onActivityResult(resultCode: Int)

    fun onBackPressed()
}
