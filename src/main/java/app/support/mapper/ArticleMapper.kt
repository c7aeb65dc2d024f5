/*
 * Builds FAQ article UI models from two sources. Sub-category articles take the caller's title,
 * and search results take a localized search-results title from resources. Both kinds copy the id,
 * the title, the answer as HTML content and the tracking click and rate codes.
 */
package app.support.mapper

import android.content.res.Resources
import app.faq.model.FaqArticle
import app.faq.model.FaqArticleUiModel
import app.helpcenter4.FaqSearchResult
import app.resourceids.ContactUsStrings

class ArticleMapper(private val resources: Resources) {

    fun mapArticle(article: FaqArticle, subCategoryTitle: String): FaqArticleUiModel =
        FaqArticleUiModel(
            id = article.id,
            title = article.title,
            htmlContent = article.answer,
            subCategoryTitle = subCategoryTitle,
            hasRelated = article.hasRelated,
            trackingClickCode = article.tracking.clickCode,
            trackingRateCode = article.tracking.rateCode
        )

    /**
     * Every article in the list gets the same sub-category title.
     */
    fun mapArticles(articles: List<FaqArticle>, subCategoryTitle: String): List<FaqArticleUiModel> =
        articles.map { mapArticle(it, subCategoryTitle) }

    /**
     * For search results hasRelated is always true, while mapArticle copies it from the article.
     */
    fun mapArticleWithResourceTitle(article: FaqSearchResult): FaqArticleUiModel =
        FaqArticleUiModel(
            id = article.id,
            title = article.title,
            htmlContent = article.answer,
            subCategoryTitle = resources.getString(ContactUsStrings.searchResultsTitle),
            hasRelated = true,
            trackingClickCode = article.tracking.clickCode,
            trackingRateCode = article.tracking.rateCode
        )
}
