/*
 * Runs an FAQ search for its view and reacts to the screen's events. submitQuery shows loading,
 * asks the repository for matching articles, and then either shows them and records a usage event,
 * or falls back to loading and showing the FAQ categories. Clicking a result records the
 * selection, then maps the article and opens it. Every view update goes through applyOnView with
 * small private helpers, and repository failures are passed to onError.
 */
package app.faq.search

import android.app.Activity
import app.auth3.ModelProvider as PresenterFacade
import app.faq.model.FaqArticleUiModel
import app.helpcenter4.FaqSearchResult
import app.support.mapper.ArticleMapper
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.business.events.model.FAQArticleClosed
import com.fenretia.wallet.business.events.model.FAQArticleSelected
import com.fenretia.wallet.helpcenter.domain.repository.FaqRepository
import com.fenretia.wallet.helpcenter.ui.faq.mapper.FaqCategoriesMapper
import faq.FaqInbentaTracker
import faq.FaqUsageTracker
import helpcenter.faq.FaqCategoriesUiModel

class FaqSearchResultsPresenter constructor(
    presenterFacade: PresenterFacade,
    private val faqRepository: FaqRepository,
    private val faqUsageEventInteractor: FaqUsageTracker,
    private val faqInbentaTracker: FaqInbentaTracker,
    private val faqArticlesMapper: ArticleMapper,
    private val faqCategoriesMapper: FaqCategoriesMapper
) :
    BasePresenter<FaqSearchResultsView>(presenterFacade),
    FaqSearchResultsPresenterContract {
    override fun submitQuery(query: String) {
        launch {
            applyOnView {
                showProgress()
                showLoadingState()
            }
            // If the search throws, the error goes to onError and the coroutine ends here, so
            // neither the results nor the category fallback are shown.
            val searchResults = try {
                faqRepository.searchForArticle(query)
            } catch (e: Throwable) {
                onError(e)
                return@launch
            }

            // An empty result list is never shown as results; it switches to the category list
            // instead.
            if (searchResults.isNotEmpty()) {
                applyOnView {
                    hideProgress()
                    showSearchResults(this, searchResults, query)
                }
                faqUsageEventInteractor.trackSearchResultsDisplayed(searchResults)
            } else {
                showEmptyState()
            }
        }
    }

    override fun onResultArticleClicked(article: FaqSearchResult, position: Int) {
        launch {
            try {
                // This usage event and the clickCode post share one try block. If article.id is
                // not numeric, toInt throws and the post below is skipped.
                faqUsageEventInteractor.trackArticleSelected(
                    article.id.toInt(),
                    article.title, position, FAQArticleSelected.LocationEnum.FAQ_SEARCH
                )
                faqInbentaTracker.postArticleOpened(article.tracking.clickCode)
            } catch (error: Throwable) {
                // The article is opened below whether tracking succeeded or not
            }
            // This runs after the try block, so a failure in either tracking call never stops the
            // article from opening.
            openArticle(article)
        }
    }

    override fun onActivityResult(resultCode: Int) {
        // Only RESULT_OK counts as the article being closed. Any other result code is ignored.
        when (resultCode) {
            Activity.RESULT_OK -> faqUsageEventInteractor.trackArticleClosed(FAQArticleClosed.LocationEnum.FAQ_SEARCH)
        }
    }

    override fun onBackPressed() {
        applyOnView(::closeOnView)
    }

    private suspend fun showEmptyState() {
        val list = loadCategories()
        applyOnView { showCategoriesOnView(this, list) }
    }

    /**
     * Never throws. On failure it reports through onError and returns an empty list, so
     * showEmptyState still calls showCategories with no items.
     */
    private suspend fun loadCategories(): List<FaqCategoriesUiModel> {
        return try {
            val categories = faqRepository.loadCategories()
            val mappedCategories = faqCategoriesMapper.mapCategories(categories)
            mappedCategories
        } catch (error: Throwable) {
            onError(error)
            listOf()
        }
    }

    private fun openArticle(article: FaqSearchResult) {
        val mappedArticle = faqArticlesMapper.mapArticleWithResourceTitle(article)
        applyOnView { showArticleOnView(mappedArticle, this) }
    }

    private fun showArticleOnView(article: FaqArticleUiModel, view: FaqSearchResultsView) {
        view.showArticle(article)
    }

    private fun closeOnView(view: FaqSearchResultsView) {
        view.close()
    }

    private fun showSearchResults(
        view: FaqSearchResultsView,
        searchResults: List<FaqSearchResult>,
        query: String
    ) {
        view.showSearchResults(searchResults, query)
    }

    private fun showCategoriesOnView(
        view: FaqSearchResultsView,
        list: List<FaqCategoriesUiModel>
    ) {
        // Progress and the empty state are hidden first, so the category list is not shown under
        // the loading UI left by submitQuery.
        view.hideProgress()
        view.hideEmptyState()
        view.showCategories(list)
    }
}
