/*
 * Drives a help-center FAQ search screen. It debounces typed text into repository searches, maps
 * the results to suggestions, records usage events and pushes suggestions, queries or articles to
 * the view. Typing and submitting share searchJob, so a submit or a newer keystroke cancels any
 * pending search. Choosing a suggestion either turns the see-all entry into a query submission, or
 * fetches and maps the article, tracks it and then shows it. init reads the stored PIN to choose
 * the view's input mode.
 */
package com.fenretia.wallet.contactus.ui.faq

import android.app.Activity
import android.content.res.Resources
import android.view.Menu
import androidx.annotation.VisibleForTesting
import authentication.AuthenticationFacade
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.business.events.model.FAQArticleClosed
import com.fenretia.wallet.business.events.model.FAQArticleSelected
import com.fenretia.wallet.contactus.domain.repository.ContactUsRemoteConfig
import com.fenretia.wallet.contactus.domain.repository.FaqRepository
import faqarticles.FaqArticle
import faqmappers.FaqArticlesMapper
import faqmappers.FaqSuggestionsMapper
import faqsuggestions.FaqSuggestion
import faqtracking.FaqEventInteractor
import faqtracking.FaqInbentaTracker
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import app.auth3.NextStep as AuthMode
import app.auth3.ModelProvider as PresenterFacade
import res.FaqStrings
import java.util.concurrent.CancellationException

internal class HelpCenterContainerPresenter(
    private val contactUsRemoteConfig: ContactUsRemoteConfig,
    private val faqSuggestionsMapper: FaqSuggestionsMapper,
    private val faqRepository: FaqRepository,
    private val faqArticlesMapper: FaqArticlesMapper,
    private val faqUsageEventInteractor: FaqEventInteractor,
    private val resources: Resources,
    private val faqInbentaTracker: FaqInbentaTracker,
    private val authenticationFacade: AuthenticationFacade,
    presenterFacade: PresenterFacade
) : BasePresenter<HelpCenterView>(presenterFacade), HelpCenterPresenterContract {

    /**
     * Holds the current debounced search. It is replaced on every text change and cancelled on
     * submit, so an older search is cancelled before a newer one starts.
     */
    private var searchJob: Job? = null

    override fun setupMenu(menu: Menu) = applyOnView { showMenu(menu) }

    override fun onSuggestionSelected(
        article: FaqSuggestion,
        position: Int,
        query: String
    ) {
        // The see-all entry has no real article id, so it is handled as a submission of the typed
        // query. articlesExist is true because that entry is only added after a full page of
        // results.
        if (article.id == SEE_ALL_RESULTS_ID) {
            applyOnView { showQuery(query) }
            faqUsageEventInteractor.trackQuerySubmitted(
                query = query,
                articlesExist = true
            )
        } else {
            applyOnView { hideSuggestions() }

            launchCoroutine {
                // toLong throws for a non-numeric id, so the see-all id must never reach this
                // line.
                val articleDetails = faqRepository.getArticle(article.id.toLong())
                val loadedArticle = faqArticlesMapper.map(articleDetails, resources.getString(FaqStrings.articleLabel))

                onArticleContentLoaded(
                    loadedArticle,
                    position,
                    article.trackingCode
                )
            }
        }
    }

    override fun clearHistory() {
        faqUsageEventInteractor.trackHistoryCleared()
    }

    override fun trackSearch(searchText: String, suggestionsCount: Int) {
        // articlesExist comes from the count: 0 gives false, and any other value gives true.
        faqUsageEventInteractor.trackSearchTyped(searchText, suggestionsCount != 0)
    }

    override fun onSearchTextSubmitted(text: String, suggestionsCount: Int) {
        // Cancels a pending debounced search so that it does not go on to show suggestions over
        // the submitted query.
        searchJob?.cancel()
        faqUsageEventInteractor.trackQuerySubmitted(text, suggestionsCount != 0)
        applyOnView { showQuery(text) }
    }

    override fun init() {
        val storedPin = authenticationFacade.getStoredPin()
        // A null or blank stored PIN gives NONE; any other value gives PIN.
        val authMode = if (storedPin.isNullOrBlank()) AuthMode.NONE else AuthMode.PIN
        applyOnView { setInputMode(authMode) }
    }

    private fun buildSeeAllResultsArticle() = FaqSuggestion(
        SEE_ALL_RESULTS_ID,
        resources.getString(FaqStrings.seeAllResults),
        NO_FAQ_TRACKING_CODE
    )

    override fun onQueryTextChange(text: String) {
        searchJob?.cancel()
        searchJob = launchJob {
            // Each keystroke cancels the previous job, so the search runs only after typing pauses
            // for DEBOUNCE_TIME (700 ms).
            delay(DEBOUNCE_TIME)
            // Text of three characters or fewer clears the suggestions instead of searching. For
            // example, "card" (4 characters) searches and "car" (3) does not.
            if (text.length > 3) {
                runCatching {
                    val articles = faqRepository.searchArticles(text, MAX_FAQ_SUGGESTIONS)
                    val extendedSuggestions = faqSuggestionsMapper.map(articles).toMutableList()

                    faqUsageEventInteractor.trackSuggestions(
                        query = text,
                        articlesExist = extendedSuggestions.isNotEmpty(),
                        articles = extendedSuggestions.map { it.id.toInt() },
                        articlesTitles = extendedSuggestions.map { it.title }
                    )

                    // A full page of suggestions gets an extra entry leading to all results
                    if (extendedSuggestions.size == MAX_FAQ_SUGGESTIONS) {
                        // With MAX_FAQ_SUGGESTIONS at 4, four results become five entries, while
                        // three results stay three. The tracking call above sees only the real
                        // articles.
                        extendedSuggestions.add(buildSeeAllResultsArticle())
                    }
                    extendedSuggestions
                }.onSuccess { suggestions ->
                    applyOnView { showSuggestions(suggestions.toList()) }
                }.exceptionOrNull()?.let {
                    // Cancellation caused by a newer keystroke or a submit is expected, so it is
                    // kept away from handleError.
                    if (it !is CancellationException) {
                        handleError(it)
                    }
                }

            } else {
                applyOnView { showSuggestions(listOf()) }
            }
        }
    }

    override fun onActivityResult(resultCode: Int) {
        // Only a RESULT_OK return counts as the article being closed; other result codes are
        // ignored.
        if (resultCode == Activity.RESULT_OK) {
            faqUsageEventInteractor.trackArticleClosed(
                FAQArticleClosed.LocationEnum.FAQ_SEARCH
            )
        }
    }

    /**
     * onSuccess and onFailure run the same view update, so the article is shown whether or not the
     * tracking calls throw.
     */
    private suspend fun onArticleContentLoaded(
        article: FaqArticle,
        position: Int,
        trackingCode: String
    ) = runCatching {
        faqUsageEventInteractor.trackArticleSelected(
            id = article.id.toInt(),
            name = article.title,
            position = position,
            location = FAQArticleSelected.LocationEnum.FAQ_SEARCH
        )
        faqInbentaTracker.trackArticleView(trackingCode)
    }.onSuccess {
        applyOnView {
            showProgress()
            showArticle(article)
        }
    }.onFailure {
        applyOnView {
            showProgress()
            showArticle(article)
        }
    }

    companion object {

        @VisibleForTesting
        const val DEBOUNCE_TIME = 700L

        @VisibleForTesting
        const val SEE_ALL_RESULTS_ID = "all_results"

        /**
         * This is the page size requested from searchArticles. A result of exactly this size
         * triggers the see-all entry.
         */
        @VisibleForTesting
        const val MAX_FAQ_SUGGESTIONS = 4

        @VisibleForTesting
        const val NO_FAQ_TRACKING_CODE = ""
    }
}
