package com.fenretia.wallet.helpcenter.ui.faq.mapper

import androidx.annotation.VisibleForTesting
import app.faq.model.FaqArticleUiModel
import app.helpcenter4.FaqSearchResult
import com.fenretia.wallet.business.events.model.FAQArticleClosed
import com.fenretia.wallet.business.events.model.FAQArticleSelected
import com.fenretia.wallet.business.events.model.FAQArticlesDisplayed
import com.fenretia.wallet.business.events.model.FAQEventAction
import com.fenretia.wallet.business.events.model.FAQEventActionDetailType
import com.fenretia.wallet.business.events.model.FAQInteraction
import com.fenretia.wallet.business.events.model.FAQRating
import com.fenretia.wallet.business.events.model.FAQRatingFeedback
import com.fenretia.wallet.business.events.model.FAQRatingSubmitted
import com.fenretia.wallet.business.events.model.FAQSearchDeleted
import com.fenretia.wallet.business.events.model.FAQSearchResultsSuggested
import com.fenretia.wallet.business.events.model.FAQSearchStarted
import com.fenretia.wallet.business.events.model.FAQSearchSubmitted
import helpcenter.faq.FaqCategoriesUiModel

/**
 * Builds FAQ analytics events. Fields that don't apply to an event get EMPTY_STRING or
 * INVALID_ID_OR_INDEX.
 */
internal class FaqUsageEventMapper {

    fun articleClosedEvent(
        location: FAQArticleClosed.LocationEnum
    ): FAQArticleClosed {
        return FAQArticleClosed(
            location = location
        )
    }

    /**
     * With a null category, section and title are empty and the category id is -1.
     */
    fun categoryInteractionEvent(faqCategory: FaqCategoriesUiModel?): FAQInteraction {
        val category = faqCategory?.name ?: ""
        // Long.toInt keeps only the low 32 bits, so an id of 4294967297 is reported as 1.
        return FAQInteraction(
            location = FAQInteraction.LocationEnum.NAVIGATION,
            section = category,
            subSection = "",
            subSectionId = INVALID_ID_OR_INDEX,
            faqArticleId = INVALID_ID_OR_INDEX,
            faqArticleTitle = "",
            faqCategoryId = faqCategory?.id?.toInt() ?: INVALID_ID_OR_INDEX,
            faqCategoryTitle = category,
            eventDetailLabel = "",
            eventDescription = FAQEventAction.SELECT,
            eventDetail = FAQEventActionDetailType.CATEGORY
        )
    }

    /**
     * Parameters not passed take FAQInteraction's defaults. The subcategory name is reported as
     * faqCategoryTitle.
     */
    fun subcategoryInteractionEvent(faqSubcategoryName: String): FAQInteraction {
        return FAQInteraction(
            location = FAQInteraction.LocationEnum.NAVIGATION,
            faqArticleId = INVALID_ID_OR_INDEX,
            faqArticleTitle = EMPTY_STRING,
            eventDetailLabel = EMPTY_STRING,
            eventDescription = FAQEventAction.SELECT,
            eventDetail = FAQEventActionDetailType.SUB_CATEGORY,
            faqCategoryTitle = faqSubcategoryName,
        )
    }

    fun searchResultsDisplayedEvent(
        searchResults: List<FaqSearchResult>
    ): FAQArticlesDisplayed {
        // searchQuery is always empty here, even for search results. Article ids are narrowed to
        // Int like the other ids.
        return FAQArticlesDisplayed(
            location = FAQArticlesDisplayed.LocationEnum.FAQ_SEARCH,
            searchQuery = EMPTY_STRING,
            isSuggestionSearch = false,
            faqCategoryTitle = EMPTY_STRING,
            faqCategoryId = INVALID_ID_OR_INDEX,
            faqArticleIds = searchResults.map { it.id.toInt() },
            faqArticleTitles = searchResults.map { it.title },
            totalNumberOfArticles = searchResults.size,
        )
    }

    /**
     * position is zero-based and is reported one-based. isSuggestionSearch and isSearchResult are
     * always false, whatever location is passed.
     */
    fun articleSelectedEvent(
        articleId: Int,
        title: String,
        position: Int,
        location: FAQArticleSelected.LocationEnum
    ): FAQArticleSelected {
        val currentPosition = position + 1 // Index 0 means position 1
        return FAQArticleSelected(
            location = location,
            isSuggestionSearch = false,
            faqCategoryId = INVALID_ID_OR_INDEX,
            faqCategoryTitle = EMPTY_STRING,
            faqArticleId = articleId,
            faqArticleTitle = title,
            searchQuery = EMPTY_STRING,
            isSearchResult = false,
            suggestedArticleIds = emptyList(),
            suggestedArticleTitles = emptyList(),
            faqArticlePosition = currentPosition,
            isPopAvailable = true
        )
    }

    /**
     * The subcategory id and article ids are narrowed from Long to Int.
     */
    fun articlesDisplayedEvent(
        articlesUiModel: List<FaqArticleUiModel>,
        subcategoryName: String,
        subcategoryId: Long
    ): FAQArticlesDisplayed {
        return FAQArticlesDisplayed(
            location = FAQArticlesDisplayed.LocationEnum.FAQ_NAVIGATION,
            searchQuery = EMPTY_STRING,
            isSuggestionSearch = false,
            faqCategoryTitle = subcategoryName,
            faqCategoryId = subcategoryId.toInt(),
            faqArticleIds = articlesUiModel.map { it.id.toInt() },
            faqArticleTitles = articlesUiModel.map { it.title },
            totalNumberOfArticles = articlesUiModel.size,
        )
    }

    /**
     * Feedback is always recorded as a DISLIKE. The chosen reason is sent as ratingId.
     */
    fun ratingFeedbackEvent(
        articleId: Long,
        articleName: String,
        reason: String,
        comment: String,
    ): FAQRatingFeedback {
        return FAQRatingFeedback(
            location = FAQRatingFeedback.LocationEnum.FAQ_ARTICLE,
            screenName = EMPTY_STRING,
            section = EMPTY_STRING,
            faqCategoryId = INVALID_ID_OR_INDEX,
            subSection = EMPTY_STRING,
            subSectionId = INVALID_ID_OR_INDEX,
            faqArticleId = articleId.toInt(),
            faqArticleTitle = articleName,
            rating = FAQRatingFeedback.RatingEnum.DISLIKE,
            ratingId = reason,
            comment = comment
        )
    }

    /**
     * Unlike feedback, the rating is passed through as given.
     */
    fun ratingSubmittedEvent(
        articleId: Long,
        articleName: String,
        rating: FAQRating
    ): FAQRatingSubmitted {
        return FAQRatingSubmitted(
            location = FAQRatingSubmitted.LocationEnum.FAQ_ARTICLE,
            screenName = EMPTY_STRING,
            section = EMPTY_STRING,
            faqCategoryId = INVALID_ID_OR_INDEX,
            subSection = EMPTY_STRING,
            subSectionId = INVALID_ID_OR_INDEX,
            faqArticleId = articleId.toInt(),
            faqArticleTitle = articleName,
            rating = rating
        )
    }

    /**
     * Builds the same fields as the submitted event; only the event type differs.
     */
    fun searchDeletedEvent(searchText: String, hasSuggestions: Boolean): FAQSearchDeleted {
        return FAQSearchDeleted(
            location = FAQSearchDeleted.LocationEnum.NAVIGATION,
            section = EMPTY_STRING,
            faqCategoryId = INVALID_ID_OR_INDEX,
            subSection = EMPTY_STRING,
            subSectionId = INVALID_ID_OR_INDEX,
            searchQuery = searchText,
            isSuggestionSearch = hasSuggestions
        )
    }

    /**
     * Both lists are forwarded unchanged; nothing here pairs them or checks their lengths.
     */
    fun searchResultsSuggestedEvent(
        searchText: String,
        hasSuggestions: Boolean,
        articlesId: List<Int>,
        articlesName: List<String>,
    ): FAQSearchResultsSuggested {
        return FAQSearchResultsSuggested(
            location = FAQSearchResultsSuggested.LocationEnum.NAVIGATION,
            section = EMPTY_STRING,
            faqCategoryId = INVALID_ID_OR_INDEX,
            subSection = EMPTY_STRING,
            subSectionId = INVALID_ID_OR_INDEX,
            searchQuery = searchText,
            isSuggestionSearch = hasSuggestions,
            faqArticleIds = articlesId,
            faqArticleTitles = articlesName
        )
    }

    /**
     * Carries only placeholder section and id values.
     */
    fun searchStartedEvent(): FAQSearchStarted {
        return FAQSearchStarted(
            location = FAQSearchStarted.LocationEnum.NAVIGATION,
            section = EMPTY_STRING,
            faqCategoryId = INVALID_ID_OR_INDEX,
            subSection = EMPTY_STRING,
            subSectionId = INVALID_ID_OR_INDEX
        )
    }

    fun searchSubmittedEvent(searchText: String, hasSuggestions: Boolean): FAQSearchSubmitted {
        return FAQSearchSubmitted(
            location = FAQSearchSubmitted.LocationEnum.NAVIGATION,
            section = EMPTY_STRING,
            faqCategoryId = INVALID_ID_OR_INDEX,
            subSection = EMPTY_STRING,
            subSectionId = INVALID_ID_OR_INDEX,
            searchQuery = searchText,
            isSuggestionSearch = hasSuggestions
        )
    }

    companion object {
        @VisibleForTesting
        const val EMPTY_STRING = ""

        @VisibleForTesting
        const val INVALID_ID_OR_INDEX = -1
    }
}
