/*
 * Presenter for an FAQ search screen. It waits for a pause in typing, fetches suggestions from the
 * repository, maps them and passes them to the view, adding an "all results" entry when a full
 * page comes back. Selecting a suggestion either runs the query as a search or loads, maps and
 * shows the article, recording usage events along the way. The currentJob field holds the pending
 * suggestion request, so each new keystroke or submitted search cancels the earlier one before it
 * can update the view. Remote config flags decide whether the menu is set up and how an article is
 * shown.
 */
package com.fenretia.wallet.contactus.ui.faq

import android.app.Activity
import android.content.res.Resources
import android.view.Menu
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.business.events.model.FAQArticleClosed
import com.fenretia.wallet.business.events.model.FAQArticleSelected
import hg.FaqContainerContract
import hg.FaqContainerView
import ig.FaqSuggestion
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import lf.R
import ng.FaqArticlesMapper
import ng.FaqSuggestionsMapper
import p30.ArticleUiModel
import app.auth3.ModelProvider as PresenterFacade
import vf.FaqInbentaTracker
import vf.FaqUsageEventInteractor
import wf.ContactUsRemoteConfig
import wf.FaqRepository

class FaqContainerPresenter(
    private val contactUsRemoteConfig: ContactUsRemoteConfig,
    private val faqSuggestionsMapper: FaqSuggestionsMapper,
    private val faqRepository: FaqRepository,
    private val faqArticlesMapper: FaqArticlesMapper,
    private val faqUsageEventInteractor: FaqUsageEventInteractor,
    private val resources: Resources,
    private val faqInbentaTracker: FaqInbentaTracker,
    presenterFacade: PresenterFacade,
) : BasePresenter<FaqContainerView>(presenterFacade), FaqContainerContract {

    /**
     * Only the suggestion job from onQueryTextChange is stored here. Article loading in
     * onSuggestionSelected is not kept, so cancelling this job never stops it.
     */
    private var currentJob: Job? = null

    override fun onDestroy() {
        faqUsageEventInteractor.trackScreenClosed()
    }

    override fun prepareMenu(menu: Menu) {
        if (contactUsRemoteConfig.isMenuEnabled()) {
            applyOnView { setupMenu(menu) }
        }
    }

    override fun onResult(resultCode: Int) {
        // Only RESULT_OK records an article close; any other result code is ignored.
        if (resultCode == Activity.RESULT_OK)
            faqUsageEventInteractor.trackArticleClosed(FAQArticleClosed.LocationEnum.FAQ_SEARCH)
    }

    override fun onSearchSubmitted(text: String, isNewSearch: Int) {
        // Cancelling the pending suggestion request keeps late suggestions from appearing over the
        // submitted search.
        currentJob?.cancel()
        // isNewSearch is an Int flag, and any nonzero value counts as true.
        faqUsageEventInteractor.trackSearchSubmitted(
            text,
            isNewSearch != 0
        )
        applyOnView { showSearchQuery(text) }
    }

    override fun onQueryTextChange(text: String) {
        currentJob?.cancel()
        // Only the latest keystroke's job outlives the 700 ms delay. For example, typing "card"
        // quickly cancels the jobs for "c", "ca" and "car".
        currentJob = launchJob {
            // Debounce typing before asking for suggestions
            delay(AUTOCOMPLETE_MINIMUM_QUERY_LENGTH_TIME)
            // The check is strictly greater than 3, so a query needs at least 4 characters: "car"
            // clears the list, while "card" fetches suggestions.
            if (text.length > AUTOCOMPLETE_MINIMUM_QUERY_LENGTH) {
                runCatching {
                    faqRepository.getSuggestions(
                        query = text,
                        limit = AUTO_COMPLETE_INBENTA_LIMIT
                    )
                }
                    .mapCatching(faqSuggestionsMapper::map)
                    .mapCatching { suggestions ->
                        val appendedSuggestions = suggestions.toMutableList()

                        val articleIds = mutableListOf<Int>()
                        appendedSuggestions.forEach {
                            // A non-numeric id makes toInt throw. Inside mapCatching, this becomes
                            // a failure that goes to handleError, and no suggestions are shown.
                            articleIds.add(it.id.toInt())
                        }
                        val articleUrls = mutableListOf<String>()
                        appendedSuggestions.forEach {
                            articleUrls.add(it.title)
                        }
                        // Tracking runs before the all-results entry is added, so the tracked ids
                        // and titles cover only real articles.
                        faqUsageEventInteractor.trackSuggestionsShown(
                            text,
                            appendedSuggestions.isNotEmpty(),
                            articleIds,
                            articleUrls
                        )

                        // A full page of suggestions may have more matches, so offer all results
                        if (suggestions.size == AUTO_COMPLETE_INBENTA_LIMIT)
                            // With a limit of 4, four returned suggestions show as five entries,
                            // while three show as three.
                            appendedSuggestions.add(buildAllResultsSuggestion())

                        appendedSuggestions
                    }
                    .onSuccess { suggestions ->
                        applyOnView { showSuggestions(suggestions.toList()) }
                    }
                    .onFailure { throwable ->
                        if (throwable !is CancellationException) {
                            // A CancellationException means a newer query replaced this job, so it
                            // is not reported as an error.
                            handleError(throwable)
                        }
                    }
            } else {
                // Short queries clear the list instead of leaving suggestions from a longer,
                // earlier query on screen.
                applyOnView { showSuggestions(emptyList()) }
            }
        }
    }

    override fun onSuggestionSelected(
        article: FaqSuggestion,
        position: Int,
        query: String
    ) {
        // The synthetic entry runs the query as a search instead of opening an article, and the
        // search counts as new.
        if (article.id == ALL_RESULTS_ID) {
            applyOnView { showSearchQuery(query) }
            faqUsageEventInteractor.trackSearchSubmitted(query, true)
        } else {
            applyOnView { showSuggestionsHeader() }
            launchCoroutine {
                // This runs outside runCatching, so a failed fetch or a non-numeric id is not
                // handled in this method.
                val faq = faqRepository.getArticle(article.id.toLong())

                val articleModel = faqArticlesMapper.map(
                    faq = faq,
                    title = resources.getString(R.string.faq_categories_screen_title)
                )

                onArticleContentLoaded(
                    article = articleModel,
                    position = position,
                    trackingCode = article.trackingCode
                )
            }
        }
    }

    override fun onSearchTextChanged(searchText: String, isNewSearch: Int) {
        faqUsageEventInteractor.trackSearchTextChanged(searchText, isNewSearch != 0)
    }

    private fun buildAllResultsSuggestion(): FaqSuggestion {
        val id = ALL_RESULTS_ID
        val text = resources.getString(R.string.faq_suggestion_all_results)
        return FaqSuggestion(id, text, "")
    }

    private fun showArticleContent(article: ArticleUiModel) {
        // The remote flag picks between the full article view and the fallback view.
        if (contactUsRemoteConfig.isArticleContentEnabled())
            applyOnView { showArticleContent(article) }
        else
            applyOnView { showArticleFallback(article) }
    }

    private suspend fun onArticleContentLoaded(
        article: ArticleUiModel,
        position: Int,
        trackingCode: String
    ) = runCatching {
        faqUsageEventInteractor.trackArticleSelected(
            articleId = article.id.toInt(),
            articleTitle = article.title,
            articlePosition = position,
            screenName = FAQArticleSelected.LocationEnum.FAQ_SEARCH
        )
        faqInbentaTracker.trackArticleClick(trackingCode)
    }.onSuccess {
        applyOnView { hideArticleLoading() }
        showArticleContent(article)
    }.onFailure {
        applyOnView { hideArticleLoading() }
        showArticleContent(article)
    }

    companion object {

        private const val AUTOCOMPLETE_MINIMUM_QUERY_LENGTH_TIME = 700L
        private const val AUTO_COMPLETE_INBENTA_LIMIT = 4
        private const val AUTOCOMPLETE_MINIMUM_QUERY_LENGTH = 3
        /**
         * Compared with suggestion ids in onSuggestionSelected, and also used by
         * buildAllResultsSuggestion, so the two always match.
         */
        private const val ALL_RESULTS_ID = "all_results"
    }
}
