/*
 * Fetches help-center FAQ categories, articles, search results and suggestions from the service
 * that faqServiceProvider returns, passing appLanguageProvider.getMessage() as the language on
 * each call and converting every result through faqDataMapper. Category lists and per-subcategory
 * article lists are cached in companion-object collections, so every instance shares them until
 * clearCache runs. Click and rating events are posted as FaqTrackingRequest objects. findAnswer
 * reads click codes only from the article cache, so it finds nothing for subcategories that have
 * not been loaded yet.
 */
package com.fenretia.wallet.helpcenter.domain.repository

import com.fenretia.wallet.helpcenter.data.network.model.FaqSearchRequest
import com.fenretia.wallet.helpcenter.data.network.model.FaqSuggestionsRequest
import com.fenretia.wallet.helpcenter.data.network.model.FaqTrackingRequest
import com.fenretia.wallet.helpcenter.data.network.model.TrackingDataRequest
import app.faq2.FaqApiProvider
import mappers.FaqMapper
import app.faq.model.FaqArticle
import app.faq.model.FaqCategory
import app.helpcenter4.ActionType
import app.helpcenter4.FaqSearchResult
import app.helpcenter4.FaqSuggestion
import app.helpcenter4.Feedback
import app.resourceids.ContactUsStrings
import session.StringLabels

class FaqRepository(
    private val faqServiceProvider: FaqApiProvider,
    private val faqDataMapper: FaqMapper,
    private val appLanguageProvider: StringLabels,
) {

    /**
     * Empties both shared caches, so every instance fetches again on its next category or article
     * load.
     */
    fun clearCache() {
        cachedArticles.clear()
        cachedCategories.clear()
    }

    fun getSupportedIds() = supportedIds

    /**
     * Returns the cached list when subcategoryId is present; otherwise it fetches, stores and
     * returns the list. An empty remote list is cached too, so that id is not fetched again until
     * clearCache.
     */
    suspend fun loadArticles(subcategoryId: Long): List<FaqArticle> {
        if (cachedArticles.containsKey(subcategoryId)) {
            return cachedArticles[subcategoryId]!!
        }

        val articles = loadArticlesFromRemoteService(subcategoryId)

        return articles.also {
            cachedArticles[subcategoryId] = it
        }
    }

    /**
     * The third argument asks the service for at most 100 articles.
     */
    private suspend fun loadArticlesFromRemoteService(subcategoryId: Long): List<FaqArticle> {
        return faqServiceProvider.getService()
            .loadArticles(subcategoryId, appLanguageProvider.getMessage(), 100)
            .map { faqDataMapper.mapArticle(it) }
    }

    suspend fun trackClick(code: String) {
        faqServiceProvider.getService().trackFaqEvent(
            appLanguageProvider.getMessage(),
            FaqTrackingRequest(
                type = ActionType.CLICK.key,
                data = TrackingDataRequest(code = code)
            )
        )
    }

    /**
     * Scans each cached subcategory list in map order and returns the clickCode of the first
     * article whose id matches. Only ActionType.CLICK is looked up, so any other type, or an id
     * missing from the cache, returns an empty string.
     */
    fun findAnswer(type: ActionType, articleId: Long): String {
        val guideList = cachedArticles.values
        guideList.forEach {
            if (type == ActionType.CLICK) {
                val selectedArticle = it.firstOrNull { article -> article.id == articleId }
                if (selectedArticle != null) {
                    return selectedArticle.tracking.clickCode
                }
            }
        }

        return ""
    }

    suspend fun trackPositiveRating(code: String) {
        trackRate(code, Feedback.POSITIVE)
    }

    suspend fun trackNegativeRating(
        code: String,
        comment: String
    ) {
        trackRate(code, Feedback.NEGATIVE, comment)
    }

    /**
     * The comment defaults to null, so positive ratings are sent without comment text.
     */
    private suspend fun trackRate(
        code: String,
        rate: Feedback,
        comment: String? = null
    ) {
        faqServiceProvider.getService().trackFaqEvent(
            appLanguageProvider.getMessage(),
            FaqTrackingRequest(
                type = ActionType.RATE.key,
                data = TrackingDataRequest(
                    code = code,
                    value = rate.value,
                    comment = comment
                )
            )
        )
    }

    /**
     * Always fetched remotely; the result is not added to cachedArticles, so findAnswer cannot see
     * it.
     */
    suspend fun loadArticleContent(articleId: Long): FaqArticle {
        return faqDataMapper.mapArticle(
            faqServiceProvider.getService().loadArticleContent(articleId, appLanguageProvider.getMessage())
        )
    }

    /**
     * A non-empty cache returns at once. An empty remote result leaves the cache empty, so the
     * next call fetches again.
     */
    suspend fun loadCategories(): List<FaqCategory> {
        if (cachedCategories.isNotEmpty()) {
            return cachedCategories
        }

        val categories = faqServiceProvider.getService()
            .loadCategories(appLanguageProvider.getMessage())
            .map { faqDataMapper.mapCategory(it) }

        return categories.also {
            // Adds the list under the cache's lock only if the cache is still empty. When two
            // calls fetch at the same time, the first to finish fills the cache and the other
            // returns its own fetched list without adding duplicates.
            synchronized(cachedCategories) {
                if (cachedCategories.isEmpty()) {
                    cachedCategories.addAll(it)
                }
            }
        }
    }

    suspend fun loadCategory(categoryId: Long): FaqCategory {
        return faqDataMapper.mapCategory(
            faqServiceProvider.getService().loadCategory(categoryId, appLanguageProvider.getMessage())
        )
    }

    suspend fun loadRelatedArticles(articleId: Long): List<FaqArticle> {
        return faqServiceProvider.getService()
            .loadRelatedArticles(articleId, appLanguageProvider.getMessage())
            .map { faqDataMapper.mapArticle(it) }
    }

    suspend fun searchForArticle(text: String): List<FaqSearchResult> {
        return faqServiceProvider.getService().searchForArticles(
            language = appLanguageProvider.getMessage(),
            body = FaqSearchRequest(
                query = text,
                length = 50
            )
        ).map { faqDataMapper.mapSearch(it) }
    }

    /**
     * take(limit) trims the list before mapping, so at most limit items are converted. A negative
     * limit makes take throw IllegalArgumentException.
     */
    suspend fun getSuggestions(query: String, limit: Int): List<FaqSuggestion> {
        return faqServiceProvider.getService().getSuggestions(
            language = appLanguageProvider.getMessage(),
            body = FaqSuggestionsRequest(query = query)
        ).take(limit).map { faqDataMapper.mapSuggestion(it) }
    }

    companion object {
        // Caches are shared by all repository instances
        private val cachedCategories = mutableListOf<FaqCategory>()
        /**
         * Keyed by subcategoryId and written only by loadArticles.
         */
        private val cachedArticles = mutableMapOf<Long, List<FaqArticle>>()

        /**
         * Returned unchanged by getSupportedIds: five ContactUsStrings topic entries in fixed
         * order.
         */
        private val supportedIds = listOf(
            ContactUsStrings.firstTopic,
            ContactUsStrings.secondTopic,
            ContactUsStrings.thirdTopic,
            ContactUsStrings.fourthTopic,
            ContactUsStrings.fifthTopic
        )
    }
}
