/*
 * Builds analytics event objects for FAQ screens, covering category and subcategory navigation,
 * article listings, selecting and closing articles, ratings and search. Each method copies its
 * arguments into one event type and fills the fields it has no data for with an empty string or
 * -1. Long ids from the FAQ models are narrowed with toInt, which keeps only the low 32 bits.
 * Nothing is sent or stored here; callers decide when to build and dispatch each event.
 */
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

class FaqUsageEventMapper {

    fun articleClosedEvent(
        location: FAQArticleClosed.LocationEnum
    ): FAQArticleClosed {
        return FAQArticleClosed(
            location = location
        )
    }

    /**
     * A null category still produces an event, with an empty name and -1 as categoryId. The
     * subcategory and article fields are always blank or -1.
     */
    fun categoryInteractionEvent(faqCategory: FaqCategoriesUiModel?): FAQInteraction {
        val category = faqCategory?.name ?: ""
        return FAQInteraction(
            location = FAQInteraction.LocationEnum.NAVIGATION,
            category = category,
            subCategory = "",
            subCategoryId = INVALID_ID_OR_INDEX,
            articleId = INVALID_ID_OR_INDEX,
            articleName = "",
            categoryId = faqCategory?.id?.toInt() ?: INVALID_ID_OR_INDEX,
            actionDtlSubType = "",
            action = FAQEventAction.SELECT,
            actionDtlType = FAQEventActionDetailType.CATEGORY
        )
    }

    /**
     * Only the subcategory name is passed. Category and subcategory id fields not named here take
     * whatever defaults FAQInteraction declares.
     */
    fun subcategoryInteractionEvent(faqSubcategoryName: String): FAQInteraction {
        return FAQInteraction(
            location = FAQInteraction.LocationEnum.NAVIGATION,
            articleId = INVALID_ID_OR_INDEX,
            articleName = EMPTY_STRING,
            actionDtlSubType = EMPTY_STRING,
            action = FAQEventAction.SELECT,
            actionDtlType = FAQEventActionDetailType.SUB_CATEGORY,
            subCategory = faqSubcategoryName,
        )
    }

    /**
     * The id and title lists are built in the same order as searchResults, so index i in both
     * refers to the same result. An empty list gives empty lists and loadedOnScreen 0.
     */
    fun searchResultsDisplayedEvent(
        searchResults: List<FaqSearchResult>
    ): FAQArticlesDisplayed {
        return FAQArticlesDisplayed(
            location = FAQArticlesDisplayed.LocationEnum.FAQ_SEARCH,
            isAuto = false,
            category = EMPTY_STRING,
            categoryId = INVALID_ID_OR_INDEX,
            articlesIdList = searchResults.map { it.id.toInt() },
            articlesNameList = searchResults.map { it.title },
            loadedOnScreen = searchResults.size,
        )
    }

    /**
     * position is a zero-based list index. isOnScreen is always true and both related-article
     * lists are always empty.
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
            isAuto = false,
            categoryId = INVALID_ID_OR_INDEX,
            category = EMPTY_STRING,
            articleId = articleId,
            articleName = title,
            isRelated = false,
            articlesIdList = emptyList(),
            articlesNameList = emptyList(),
            articleOrderId = currentPosition,
            isOnScreen = true
        )
    }

    /**
     * Unlike searchResultsDisplayedEvent, this fills subcategory fields instead of category ones
     * and uses the FAQ_NAVIGATION location. Category fields keep FAQArticlesDisplayed's own
     * defaults.
     */
    fun articlesDisplayedEvent(
        articlesUiModel: List<FaqArticleUiModel>,
        subcategoryName: String,
        subcategoryId: Long
    ): FAQArticlesDisplayed {
        return FAQArticlesDisplayed(
            location = FAQArticlesDisplayed.LocationEnum.FAQ_NAVIGATION,
            isAuto = false,
            subCategory = subcategoryName,
            subCategoryId = subcategoryId.toInt(),
            articlesIdList = articlesUiModel.map { it.id.toInt() },
            articlesNameList = articlesUiModel.map { it.title },
            loadedOnScreen = articlesUiModel.size,
        )
    }

    /**
     * The event always reports DISLIKE, whatever rating the article actually received. reason and
     * comment pass through unchanged.
     */
    fun ratingFeedbackEvent(
        articleId: Long,
        articleName: String,
        reason: String,
        comment: String,
    ): FAQRatingFeedback {
        return FAQRatingFeedback(
            location = FAQRatingFeedback.LocationEnum.FAQ_ARTICLE,
            flowName = EMPTY_STRING,
            category = EMPTY_STRING,
            categoryId = INVALID_ID_OR_INDEX,
            subCategory = EMPTY_STRING,
            subCategoryId = INVALID_ID_OR_INDEX,
            articleId = articleId.toInt(),
            articleName = articleName,
            rating = FAQRatingFeedback.RatingEnum.DISLIKE,
            reason = reason,
            comment = comment
        )
    }

    /**
     * Unlike ratingFeedbackEvent, the rating comes from the caller, so any FAQRating value can be
     * reported.
     */
    fun ratingSubmittedEvent(
        articleId: Long,
        articleName: String,
        rating: FAQRating
    ): FAQRatingSubmitted {
        return FAQRatingSubmitted(
            location = FAQRatingSubmitted.LocationEnum.FAQ_ARTICLE,
            flowName = EMPTY_STRING,
            category = EMPTY_STRING,
            categoryId = INVALID_ID_OR_INDEX,
            subCategory = EMPTY_STRING,
            subCategoryId = INVALID_ID_OR_INDEX,
            articleId = articleId.toInt(),
            articleName = articleName,
            rating = rating
        )
    }

    /**
     * hasSuggestions is stored as searchResult. The category and subcategory fields are always
     * blank or -1.
     */
    fun searchDeletedEvent(searchText: String, hasSuggestions: Boolean): FAQSearchDeleted {
        return FAQSearchDeleted(
            location = FAQSearchDeleted.LocationEnum.NAVIGATION,
            category = EMPTY_STRING,
            categoryId = INVALID_ID_OR_INDEX,
            subCategory = EMPTY_STRING,
            subCategoryId = INVALID_ID_OR_INDEX,
            searchText = searchText,
            searchResult = hasSuggestions
        )
    }

    /**
     * articlesId and articlesName are passed as given. Nothing checks that they have equal length
     * or matching order.
     */
    fun searchResultsSuggestedEvent(
        searchText: String,
        hasSuggestions: Boolean,
        articlesId: List<Int>,
        articlesName: List<String>,
    ): FAQSearchResultsSuggested {
        return FAQSearchResultsSuggested(
            location = FAQSearchResultsSuggested.LocationEnum.NAVIGATION,
            category = EMPTY_STRING,
            categoryId = INVALID_ID_OR_INDEX,
            subCategory = EMPTY_STRING,
            subCategoryId = INVALID_ID_OR_INDEX,
            searchText = searchText,
            searchResult = hasSuggestions,
            articlesIdList = articlesId,
            articlesNameList = articlesName
        )
    }

    /**
     * Carries no search text, only the NAVIGATION location and blank category fields.
     */
    fun searchStartedEvent(): FAQSearchStarted {
        return FAQSearchStarted(
            location = FAQSearchStarted.LocationEnum.NAVIGATION,
            category = EMPTY_STRING,
            categoryId = INVALID_ID_OR_INDEX,
            subCategory = EMPTY_STRING,
            subCategoryId = INVALID_ID_OR_INDEX
        )
    }

    /**
     * Has the same fields and values as searchDeletedEvent and differs only in event type.
     */
    fun searchSubmittedEvent(searchText: String, hasSuggestions: Boolean): FAQSearchSubmitted {
        return FAQSearchSubmitted(
            location = FAQSearchSubmitted.LocationEnum.NAVIGATION,
            category = EMPTY_STRING,
            categoryId = INVALID_ID_OR_INDEX,
            subCategory = EMPTY_STRING,
            subCategoryId = INVALID_ID_OR_INDEX,
            searchText = searchText,
            searchResult = hasSuggestions
        )
    }

    /**
     * EMPTY_STRING and INVALID_ID_OR_INDEX mark fields that an event has no value for.
     * categoryInteractionEvent writes the literal empty string, which is equal to EMPTY_STRING.
     */
    companion object {
        @VisibleForTesting
        const val EMPTY_STRING = ""

        @VisibleForTesting
        const val INVALID_ID_OR_INDEX = -1
    }
}
