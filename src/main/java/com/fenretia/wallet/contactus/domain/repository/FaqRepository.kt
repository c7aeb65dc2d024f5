/*
 * Fetches help-center FAQ data (categories, articles, suggestions, search results) and sends click
 * and rating events. Every call gets the service from the provider and passes the current app
 * language, and the mapper turns each response into domain models. The category list and each
 * subcategory's article list are cached in the companion object, so all instances share them until
 * clearCache runs. linkFor reads only the article cache, so it finds a link only after
 * loadArticles has run for that article's subcategory.
 */
package com.fenretia.wallet.contactus.domain.repository

import com.fenretia.wallet.contactus.data.network.model.FaqSearchRequest
import com.fenretia.wallet.contactus.data.network.model.FaqSuggestionsRequest
import com.fenretia.wallet.contactus.data.network.model.FaqTrackingRequest
import com.fenretia.wallet.contactus.data.network.model.TrackingDataRequest
import fe.FaqRate
import fe.FaqSearchResult
import fe.FaqSuggestion
import fe.FaqTrackingType
import gc.AppLanguageProvider
import qd.FaqCategoryIds
import sd.FaqArticleDetails
import sd.FaqCategory
import xd.FaqServiceProvider
import yd.FaqDataMapper

internal class FaqRepository(
    private val faqServiceProvider: FaqServiceProvider,
    private val faqDataMapper: FaqDataMapper,
    private val appLanguageProvider: AppLanguageProvider
) {

    companion object {
        /**
         * Kept in the order written here (first, fourth, third, second, fifth), and categoryIds
         * returns it unchanged.
         */
        private val supportedCategoryIds: List<Int> = listOf(
            FaqCategoryIds.firstCategory,
            FaqCategoryIds.fourthCategory,
            FaqCategoryIds.thirdCategory,
            FaqCategoryIds.secondCategory,
            FaqCategoryIds.fifthCategory
        )
        /**
         * Companion-level mutable collections, so they live as long as the class and are shared by
         * every instance.
         */
        private val categoriesCache = mutableListOf<FaqCategory>()
        private val articlesCache = mutableMapOf<Long, List<FaqArticleDetails>>()
    }

    fun clearCache() {
        articlesCache.clear()
        categoriesCache.clear()
    }

    fun categoryIds(): List<Int> {
        return supportedCategoryIds
    }

    suspend fun getSuggestions(query: String, limit: Int): List<FaqSuggestion> {
        val faqService = faqServiceProvider.service()
        val faqSuggestionsRequest = FaqSuggestionsRequest(query)
        // The sequence maps only the first limit items: limit 0 gives an empty list, and a
        // negative limit makes take throw IllegalArgumentException.
        return faqService.getSuggestions(appLanguageProvider.currentLanguage(), faqSuggestionsRequest)
            .asSequence()
            .take(limit)
            .map(faqDataMapper::toSuggestion)
            .toList()
    }

    /**
     * Returns an empty string when type is not CLICK or no cached article has the id. The map
     * keeps insertion order, so if two subcategories hold the same id, the one loaded first wins.
     */
    fun linkFor(type: FaqTrackingType, articleId: Long): String {
        // Only the first cached article with the given id in each subcategory is considered
        for (articles in articlesCache.values) {
            if (type == FaqTrackingType.CLICK) {
                val link = articles.firstOrNull { it.id == articleId }?.link?.url
                if (link != null) {
                    return link
                }
            }
        }
        return ""
    }

    suspend fun loadArticleContent(articleId: Long): FaqArticleDetails {
        val faqService = faqServiceProvider.service()
        return faqDataMapper.toArticle(faqService.loadArticle(articleId, appLanguageProvider.currentLanguage()))
    }

    suspend fun loadArticles(subcategoryId: Long): List<FaqArticleDetails> {
        // Checks containsKey rather than the value, so a subcategory that loaded an empty list
        // stays cached and is not fetched again.
        if (articlesCache.containsKey(subcategoryId)) {
            return articlesCache[subcategoryId].orEmpty()
        } else {
            return loadArticlesFromRemoteService(subcategoryId).also { articlesCache[subcategoryId] = it }
        }
    }

    suspend fun loadCategories(): List<FaqCategory> {
        // An empty service result leaves the cache empty, so the next call fetches again. Once
        // filled, the shared cache list itself is returned.
        if (categoriesCache.isNotEmpty()) {
            return categoriesCache
        }
        val faqService = faqServiceProvider.service()
        return faqService.loadCategories(appLanguageProvider.currentLanguage())
            .map(faqDataMapper::toCategory)
            .also {
                // Only reached when the cache is empty, so the list is filled once and is not
                // duplicated on later calls.
                categoriesCache.addAll(it)
            }
    }

    suspend fun loadCategory(categoryId: Long): FaqCategory {
        return faqDataMapper.toCategory(
            faqServiceProvider.service().loadCategory(
                categoryId,
                appLanguageProvider.currentLanguage()
            )
        )
    }

    suspend fun loadRelatedArticles(articleId: Long): List<FaqArticleDetails> {
        val faqService = faqServiceProvider.service()
        return faqService.loadRelatedArticles(articleId, appLanguageProvider.currentLanguage())
            .map(faqDataMapper::toArticle)
    }

    suspend fun searchForArticle(text: String): List<FaqSearchResult> {
        val faqService = faqServiceProvider.service()
        val faqSearchRequest = FaqSearchRequest(text, 50)
        return faqService.searchForArticles(appLanguageProvider.currentLanguage(), faqSearchRequest)
            .map(faqDataMapper::toSearchResult)
    }

    /**
     * Click events send only the code, while rate events add the rate value and an optional
     * comment.
     */
    suspend fun trackClick(code: String) {
        faqServiceProvider.service().trackFaqEvent(
            appLanguageProvider.currentLanguage(),
            FaqTrackingRequest(
                FaqTrackingType.CLICK.key,
                TrackingDataRequest(code)
            )
        )
    }

    suspend fun trackNegative(code: String, comment: String) {
        trackRate(code, FaqRate.NEGATIVE, comment)
    }

    /**
     * Positive ratings carry no comment, so null goes into the tracking request.
     */
    suspend fun trackPositive(code: String) {
        trackRate(code, FaqRate.POSITIVE, null)
    }

    private suspend fun loadArticlesFromRemoteService(subcategoryId: Long): List<FaqArticleDetails> {
        val faqService = faqServiceProvider.service()
        return faqService.loadArticles(subcategoryId, appLanguageProvider.currentLanguage(), 100)
            .map(faqDataMapper::toArticle)
    }

    /**
     * Shared by both rating methods. The event type is fixed to RATE, and only the rate value and
     * comment differ.
     */
    private suspend fun trackRate(code: String, rate: FaqRate, comment: String?) {
        faqServiceProvider.service().trackFaqEvent(
            appLanguageProvider.currentLanguage(),
            FaqTrackingRequest(
                FaqTrackingType.RATE.key,
                TrackingDataRequest(code, rate.value, comment)
            )
        )
    }
}
