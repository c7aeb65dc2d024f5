/*
 * Converts FAQ network responses for categories, suggestions, search hits and articles into app
 * models. Each public method copies ids and texts and converts the nested tracking codes through
 * mapTracking. Category children are converted recursively to any depth. Search results also get a
 * short plain-text description, built from the HTML answer by the injected HtmlFormatter.
 */
package mappers

import com.fenretia.wallet.helpcenter.data.network.model.FaqArticleResponse
import com.fenretia.wallet.helpcenter.data.network.model.FaqCategoryResponse
import com.fenretia.wallet.helpcenter.data.network.model.FaqSearchResponse
import com.fenretia.wallet.helpcenter.data.network.model.FaqSuggestionResponse
import com.fenretia.wallet.helpcenter.data.network.model.FaqTrackingResponse
import app.faq.model.FaqArticle
import app.faq.model.FaqCategory
import app.faq.model.FaqTracking
import app.helpcenter4.FaqSearchResult
import app.helpcenter4.FaqSuggestion
import session.HtmlFormatter

class FaqMapper(
    private val htmlDecoder: HtmlFormatter
) {

    /**
     * Recurses through mapCategories, and the recursion ends at a category whose children list is
     * empty.
     */
    fun mapCategory(categoryResponse: FaqCategoryResponse): FaqCategory {
        return FaqCategory(
            id = categoryResponse.id,
            name = categoryResponse.name,
            children = mapCategories(categoryResponse.children)
        )
    }

    private fun mapCategories(categories: List<FaqCategoryResponse>): List<FaqCategory> {
        return categories.map { mapCategory(it) }
    }

    fun mapSuggestion(suggestion: FaqSuggestionResponse): FaqSuggestion {
        return FaqSuggestion(
            id = suggestion.id,
            title = suggestion.title,
            tracking = mapTracking(suggestion.tracking)
        )
    }

    /**
     * A null title or answer becomes an empty string, and the description is derived from the same
     * answer through cleanText.
     */
    fun mapSearch(searchResponse: FaqSearchResponse): FaqSearchResult {
        return FaqSearchResult(
            id = searchResponse.id,
            title = searchResponse.title.orEmpty(),
            description = cleanText(searchResponse.answer),
            answer = searchResponse.answer.orEmpty(),
            tracking = mapTracking(searchResponse.tracking)
        )
    }

    fun mapArticle(articleResponse: FaqArticleResponse): FaqArticle {
        return FaqArticle(
            id = articleResponse.id,
            title = articleResponse.title,
            answer = articleResponse.answer,
            tracking = mapTracking(articleResponse.tracking),
            hasRelated = articleResponse.hasRelated
        )
    }

    private fun mapTracking(tracking: FaqTrackingResponse): FaqTracking {
        return FaqTracking(
            clickCode = tracking.clickCode,
            rateCode = tracking.rateCode,
            externalCode = tracking.externalCode
        )
    }

    /**
     * Keeps at most the first two non-empty lines of the sanitized text, and null or empty output
     * gives "". For example, "\nA\n\nB\nC\n" trims to "A\n\nB\nC", splits to [A, "", B, C],
     * filters to [A, B, C] and yields "A\nB". Lines that hold only spaces are kept.
     */
    private fun cleanText(htmlText: String?): String {
        return htmlDecoder.sanitizeHtml(htmlText)
            ?.takeIf { it.isNotEmpty() }
            ?.trim()
            ?.split("\n") // split paragraphs
            ?.filter { it.isNotEmpty() } // clean empty lines
            ?.take(2) // take the two first paragraphs
            ?.joinToString("\n")
            .orEmpty()
    }
}
