/*
 * Lists what the presenter can ask the search screen to do: show results, an article, categories
 * or loading and empty states, show error dialogs, and close. showProgress and hideProgress come
 * from ProgressErrorView.
 */
package app.faq.search

import app.auth3.ProgressErrorView
import app.faq.model.FaqArticleUiModel
import app.helpcenter4.FaqSearchResult
import helpcenter.faq.FaqCategoriesUiModel

interface FaqSearchResultsView : ProgressErrorView {
    fun showSearchResults(result: List<FaqSearchResult>, query: String)

    fun showArticle(article: FaqArticleUiModel)

    fun showLoadingState()

    fun hideEmptyState()

    fun close()

    fun showCategories(faqCategories: List<FaqCategoriesUiModel>)

    fun showEmptyState()

    fun showNoInternetDialog()

    fun showGeneralErrorDialog()
}
