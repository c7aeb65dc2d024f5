/*
 * Turns FAQ help-center interactions into analytics events: each public method has
 * FaqUsageEventMapper build an event from its arguments and hands it to EventTracker.trackEvent,
 * mostly with a fixed name string. No state is kept, so calls can come in any order; likes and
 * dislikes share one private path differing only in the FAQRating value.
 */
package faq

import analytics.EventTracker
import com.fenretia.wallet.business.events.model.FAQArticleClosed
import com.fenretia.wallet.business.events.model.FAQArticleSelected
import com.fenretia.wallet.business.events.model.FAQRating
import com.fenretia.wallet.helpcenter.ui.faq.mapper.FaqUsageEventMapper
import app.faq.model.FaqArticleUiModel
import helpcenter.faq.FaqCategoriesUiModel
import app.helpcenter4.FaqSearchResult

class FaqUsageTracker(
    private val usageTracker: EventTracker,
    private val usageEventMapper: FaqUsageEventMapper
) {
    private fun sendRating(articleId: Long, articleName: String, rating: FAQRating) {
        usageTracker.trackEvent(usageEventMapper.ratingSubmittedEvent(articleId, articleName, rating), "FAQRatingSubmitted")
    }

    fun trackArticleClosed(location: FAQArticleClosed.LocationEnum) {
        usageTracker.trackEvent(usageEventMapper.articleClosedEvent(location), "FAQArticleSelected")
    }

    fun trackArticleSelected(
        articleId: Int,
        title: String,
        position: Int,
        location: FAQArticleSelected.LocationEnum
    ) {
        usageTracker.trackEvent(
            usageEventMapper.articleSelectedEvent(articleId, title, position, location),
            "FAQArticlesDisplayed"
        )
    }

    /**
     * An empty searchResults list is still passed to the mapper and tracked, so this call records
     * something even when nothing matched.
     */
    fun trackSearchResultsDisplayed(
        searchResults: List<FaqSearchResult>
    ) {
        usageTracker.trackEvent(usageEventMapper.searchResultsDisplayedEvent(searchResults), "FAQArticlesDisplayed")
    }

    /**
     * The article list is sent together with its subcategory name and Long id in one event.
     */
    fun trackSubcategoryArticlesDisplayed(
        faqArticlesUiModel: List<FaqArticleUiModel>,
        faqSubcategoryName: String,
        faqSubcategoryId: Long
    ) {
        usageTracker.trackEvent(
            usageEventMapper.articlesDisplayedEvent(
                faqArticlesUiModel,
                faqSubcategoryName,
                faqSubcategoryId
            ),
            "FAQArticlesDisplayed"
        )
    }

    /**
     * faqCategory is nullable and handed to the mapper as is; this call, like trackSearchClosed,
     * uses the trackEvent overload without a name string.
     */
    fun trackCategoryViewed(faqCategory: FaqCategoriesUiModel?) {
        usageTracker.trackEvent(usageEventMapper.categoryInteractionEvent(faqCategory))
    }

    fun trackArticleDisliked(articleId: Long, articleName: String) {
        sendRating(articleId, articleName, FAQRating.DISLIKE)
    }

    fun trackArticleLiked(articleId: Long, articleName: String) {
        sendRating(articleId, articleName, FAQRating.LIKE)
    }

    /**
     * reason and comment are free strings passed through unchanged; they go out as a separate
     * event from the like/dislike rating.
     */
    fun trackRatingFeedback(
        articleId: Long,
        articleName: String,
        reason: String,
        comment: String
    ) {
        usageTracker.trackEvent(
            usageEventMapper.ratingFeedbackEvent(
                articleId,
                articleName,
                reason,
                comment
            ),
            "FAQRatingFeedback"
        )
    }

    fun trackSearchResultsSuggested(searchText: String, hasSuggestions: Boolean) {
        usageTracker.trackEvent(usageEventMapper.searchDeletedEvent(searchText, hasSuggestions), "FAQSearchResultsSuggested")
    }

    /**
     * articlesId and articlesName are separate lists passed as given; their lengths are not
     * compared here.
     */
    fun trackSearchStarted(
        searchText: String,
        hasSuggestions: Boolean,
        articlesId: List<Int>,
        articlesName: List<String>
    ) {
        usageTracker.trackEvent(
            usageEventMapper.searchResultsSuggestedEvent(searchText, hasSuggestions, articlesId, articlesName),
            "FAQSearchStarted"
        )
    }

    /**
     * Takes no arguments, so the event carries only what the mapper itself supplies.
     */
    fun trackSearchClosed() {
        usageTracker.trackEvent(usageEventMapper.searchStartedEvent())
    }

    fun trackSearchSuggestions(searchText: String, hasSuggestions: Boolean) {
        usageTracker.trackEvent(usageEventMapper.searchSubmittedEvent(searchText, hasSuggestions), "FAQSearchResultsSuggested")
    }

    /**
     * Only the subcategory name is sent; unlike trackSubcategoryArticlesDisplayed, no id or
     * article list.
     */
    fun trackSubcategoryViewed(faqSubcategoryName: String) {
        usageTracker.trackEvent(usageEventMapper.subcategoryInteractionEvent(faqSubcategoryName), "FAQArticlesDisplayed")
    }
}
