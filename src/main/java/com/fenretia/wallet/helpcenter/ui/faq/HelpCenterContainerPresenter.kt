/*
 * Drives an FAQ search screen: it debounces typed queries, fetches and maps suggestions from the
 * repository, and opens a selected article once its content is loaded. Usage events go to the
 * trackers at each step. The searchJob field is shared by onQueryTextChange and updateSuggestions,
 * so a new keystroke or a submitted query cancels any pending suggestion fetch. A suggestion list
 * that fills the limit gets an extra "see all results" entry. onSearchResultClick recognises that
 * entry by its id and turns it into a full query instead of an article load.
 */
package com.fenretia.wallet.helpcenter.ui.faq

import android.app.Activity
import android.content.res.Resources
import android.view.Menu
import androidx.annotation.VisibleForTesting
import app.auth.SessionTokenProvider
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.business.events.model.FAQArticleClosed
import com.fenretia.wallet.business.events.model.FAQArticleSelected
import com.fenretia.wallet.helpcenter.domain.repository.FaqRepository
import com.fenretia.wallet.helpcenter.domain.repository.HelpCenterRemoteConfig
import faq.FaqInbentaTracker
import faq.FaqUsageTracker
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import app.support.mapper.ArticleMapper
import app.support.mapper.SuggestionMapper
import app.faq.model.FaqArticleUiModel
import app.auth3.ModelProvider
import app.auth3.NextStep
import app.resourceids.ContactUsStrings
import app.ui.search.FaqAutoCompleteUiModel

class HelpCenterContainerPresenter(
    private val helpCenterRemoteConfig: HelpCenterRemoteConfig,
    private val faqSuggestionsMapper: SuggestionMapper,
    private val faqRepository: FaqRepository,
    private val faqArticlesMapper: ArticleMapper,
    private val faqUsageEventInteractor: FaqUsageTracker,
    private val resources: Resources,
    private val faqInbentaTracker: FaqInbentaTracker,
    private val authenticationFacade: SessionTokenProvider,
    presenterFacade: ModelProvider,
) : BasePresenter<FaqSearchView>(presenterFacade), FaqSearchPresenter {

    /**
     * Builds the extra entry added after a full page of suggestions. Its SEE_ALL_RESULTS_ID lets
     * onSearchResultClick tell it apart from articles, and it carries NO_FAQ_TRACKING_CODE because
     * it is not an article.
     */
    private fun createAllResultsItem() = FaqAutoCompleteUiModel(
        id = SEE_ALL_RESULTS_ID,
        title = resources.getString(ContactUsStrings.faq_see_all_results),
        trackingClickCode = NO_FAQ_TRACKING_CODE,
    )
    /**
     * Holds the pending debounced suggestion fetch. updateSuggestions cancels it, so a stale
     * result cannot replace the view after the query is submitted.
     */
    private var searchJob: Job? = null

    override fun showSuggestions(searchText: String, suggestionsCount: Int) {
        faqUsageEventInteractor.trackSearchResultsSuggested(
            searchText = searchText,
            hasSuggestions = suggestionsCount != 0,
        )
    }

    override fun clearSearch() {
        faqUsageEventInteractor.trackSearchClosed()
    }

    override fun handleResult(resultCode: Int) {
        // Only a RESULT_OK return counts as the article being closed; other result codes are not
        // tracked.
        if (resultCode == Activity.RESULT_OK) {
            faqUsageEventInteractor.trackArticleClosed(FAQArticleClosed.LocationEnum.FAQ_SEARCH)
        }
    }

    override fun init() {
        // A null or blank token needs no authentication step; any other token leads to the PIN
        // step.
        val nextStep = if (authenticationFacade.getSessionToken().isNullOrBlank()) {
            NextStep.NONE
        } else {
            NextStep.PIN
        }
        applyOnView { handleAuthentication(nextStep) }
    }

    override fun updateSuggestions(text: String, suggestionsCount: Int) {
        searchJob?.cancel()
        faqUsageEventInteractor.trackSearchSuggestions(
            searchText = text,
            hasSuggestions = suggestionsCount != 0,
        )
        applyOnView { showSearchQuery(text) }
    }

    override fun createOptionsMenu(menu: Menu) {
        applyOnView { inflateMenu(menu) }
    }

    override fun onQueryTextChange(text: String) {
        searchJob?.cancel()

        // Each change cancels the previous job first, so only text left unchanged for
        // DEBOUNCE_TIME reaches the repository. For example, typing "card" and then "cards" within
        // 700 ms fetches only "cards".
        searchJob = launch {
            delay(DEBOUNCE_TIME)
            // Queries of four or more characters are searched; a shorter query such as "abc"
            // clears the results instead.
            if (text.length > 3) {
                runCatching {
                    val articles = faqRepository.getSuggestions(
                        query = text,
                        limit = MAX_FAQ_SUGGESTIONS,
                    )
                    faqSuggestionsMapper.mapSuggestions(articles).toMutableList().also {
                        // Tracking runs before the extra entry is added, so the reported ids and
                        // titles cover only real articles.
                        faqUsageEventInteractor.trackSearchStarted(
                            searchText = text,
                            hasSuggestions = !it.isEmpty(),
                            articlesId = it.map { article -> article.id.toInt() },
                            articlesName = it.map { article -> article.title }
                        )

                        // A full page of suggestions gets an extra "see all results" entry
                        if (it.size == MAX_FAQ_SUGGESTIONS) {
                            it.add(createAllResultsItem())
                        }
                    }
                }.onSuccess { suggestions -> applyOnView { showSearchResults(suggestions.toList()) } }
                    .onFailure { if (it !is CancellationException) onError(it) }
            } else {
                applyOnView { showSearchResults(emptyList()) }
            }
        }
    }

    override fun onSearchResultClick(article: FaqAutoCompleteUiModel, position: Int, query: String) {
        // The "see all results" entry becomes a full search for the typed query and is tracked as
        // having suggestions.
        if (article.id == SEE_ALL_RESULTS_ID) {
            applyOnView { showSearchQuery(query) }
            faqUsageEventInteractor.trackSearchSuggestions(query, true)
        } else {
            // Progress stays shown until onArticleContentLoaded runs; if loading fails, the error
            // goes to onError instead.
            applyOnView { showProgress() }
            launch {
                runCatching {
                    faqRepository.loadArticleContent(articleId = article.id.toLong())
                }.onSuccess { faqArticle ->
                    val articleUi = faqArticlesMapper.mapArticle(
                        faqArticle,
                        resources.getString(ContactUsStrings.faq_article_text)
                    )
                    onArticleContentLoaded(articleUi, position, article.trackingClickCode)
                }.onFailure { onError(it) }
            }
        }
    }

    /**
     * A tracking failure must not block the article, so both the success and the failure path hide
     * progress and show the article.
     */
    private suspend fun onArticleContentLoaded(
        article: FaqArticleUiModel,
        position: Int,
        trackingCode: String
    ) = runCatching {
        faqUsageEventInteractor.trackArticleSelected(
            articleId = article.id.toInt(),
            title = article.title,
            position = position,
            location = FAQArticleSelected.LocationEnum.FAQ_SEARCH
        )

        faqInbentaTracker.postArticleOpened(trackingCode)
    }.onSuccess {
        applyOnView {
            hideProgress()
            showArticle(article)
        }
    }.onFailure {
        applyOnView {
            hideProgress()
            showArticle(article)
        }
    }

    companion object {
        /**
         * Time in milliseconds, as passed to delay, that typing must pause before a suggestion
         * fetch starts.
         */
        @VisibleForTesting
        const val DEBOUNCE_TIME = 700L

        /**
         * Serves both as the repository limit and as the size that triggers the "see all results"
         * entry, so only a full page of 4 gets that entry.
         */
        @VisibleForTesting
        const val MAX_FAQ_SUGGESTIONS = 4

        @VisibleForTesting
        const val NO_FAQ_TRACKING_CODE = ""

        @VisibleForTesting
        const val SEE_ALL_RESULTS_ID = "all_results"
    }
}
