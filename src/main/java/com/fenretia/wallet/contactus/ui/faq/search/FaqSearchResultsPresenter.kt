/*
 * Runs the FAQ search screen on top of the browse-topics presenter, reusing its category fetching
 * and rendering. A submitted query shows loading, searches the repository, and either shows and
 * tracks the results or falls back to an empty state listing categories. Clicking a result records
 * usage events, then opens the article in one of two forms picked by remote config.
 */
package com.fenretia.wallet.contactus.ui.faq.search

import android.app.Activity
import com.fenretia.wallet.business.events.model.FAQArticleClosed
import com.fenretia.wallet.business.events.model.FAQArticleSelected
import com.fenretia.wallet.contactus.ui.faq.browse.BrowseTopicsPresenter
import pg.FaqSearchPresenter
import pg.FaqSearchView
import app.auth3.ModelProvider as PresenterFacade
import vf.FaqInbentaTracker
import vf.FaqUsageEventInteractor
import wf.ContactUsRemoteConfig
import wf.FaqRepository
import ng.FaqArticlesMapper
import ng.FaqCategoriesMapper
import yf.FaqArticle

internal class FaqSearchResultsPresenter(
    presenterFacade: PresenterFacade,
    faqRepository: FaqRepository,
    faqCategoriesMapper: FaqCategoriesMapper,
    private val faqUsageEventInteractor: FaqUsageEventInteractor,
    private val faqInbentaTracker: FaqInbentaTracker,
    private val contactUsRemoteConfig: ContactUsRemoteConfig,
    private val faqArticlesMapper: FaqArticlesMapper
) : BrowseTopicsPresenter<FaqSearchView>(presenterFacade, faqRepository, faqCategoriesMapper), FaqSearchPresenter {

    override fun closeSearch() {
        applyOnView { close() }
    }

    override fun submitQuery(query: String) {
        launch {
            applyOnView { showLoading() }
            val articles = repository.searchArticles(query)
            // Non-empty results are shown before loading is hidden and then reported for tracking;
            // an empty list goes to the empty state instead.
            if (articles.isNotEmpty()) {
                applyOnView {
                    showResults(articles, query)
                    hideLoading()
                }
                faqUsageEventInteractor.trackSearchResults(articles)
            } else {
                showEmptyState()
            }
        }
    }

    private suspend fun showEmptyState() {
        // Categories are fetched before loading is hidden, so the indicator stays up while the
        // fallback topics load.
        fetchCategories().also { categories ->
            applyOnView {
                hideLoading()
                showEmpty()
            }
            renderCategories(categories)
        }
    }

    override fun onResultArticleClicked(article: FaqArticle, position: Int) {
        launchInScope {
            // runCatching keeps a tracking failure, such as an id that toInt cannot parse, from
            // stopping the article from opening.
            runCatching {
                faqUsageEventInteractor.trackArticleSelected(
                    articleId = article.id.toInt(),
                    articleName = article.title,
                    position = position,
                    sourceLocation = FAQArticleSelected.LocationEnum.FAQ_SEARCH
                )
                faqInbentaTracker.trackArticleClick(article.link.value)
            }
            renderArticle(article)
        }
    }

    private fun renderArticle(article: FaqArticle) {
        // With the flag on, the article is mapped to a UI model for showArticle; otherwise the raw
        // article goes to showArticleDetail.
        if (contactUsRemoteConfig.isEnabled()) {
            val uiModel = faqArticlesMapper.map(article)
            applyOnView {
                showArticle(uiModel)
            }
        } else {
            applyOnView {
                showArticleDetail(article)
            }
        }
    }

    override fun onArticleClosed(code: Int) {
        // Only a RESULT_OK close is tracked; any other code records nothing.
        if (code == Activity.RESULT_OK) {
            faqUsageEventInteractor.trackArticleClosed(sourceLocation = FAQArticleClosed.LocationEnum.FAQ_SEARCH)
        }
    }
}
