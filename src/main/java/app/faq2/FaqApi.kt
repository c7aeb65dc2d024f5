/*
 * Declares the suspend calls the help center makes for FAQ data: categories, one category, its
 * articles, an article's content, related articles, search, suggestions and tracking events. Every
 * call takes a language string. FaqApiProvider hands out either the token or the public service as
 * this type, so callers reach both through these signatures.
 */
package app.faq2

import com.fenretia.wallet.helpcenter.data.network.model.FaqArticleResponse
import com.fenretia.wallet.helpcenter.data.network.model.FaqCategoryResponse
import com.fenretia.wallet.helpcenter.data.network.model.FaqSearchRequest
import com.fenretia.wallet.helpcenter.data.network.model.FaqSearchResponse
import com.fenretia.wallet.helpcenter.data.network.model.FaqSuggestionResponse
import com.fenretia.wallet.helpcenter.data.network.model.FaqSuggestionsRequest
import com.fenretia.wallet.helpcenter.data.network.model.FaqTrackingRequest
import retrofit2.Response

interface FaqApi {

    suspend fun loadCategories(language: String): List<FaqCategoryResponse>

    suspend fun loadCategory(
        subcategoryId: Long,
        language: String
    ): FaqCategoryResponse

    suspend fun loadArticles(
        subcategoryId: Long,
        language: String,
        length: Int
    ): List<FaqArticleResponse>

    /**
     * When a caller omits directAccess, it is false.
     */
    suspend fun loadArticleContent(
        articleId: Long,
        language: String,
        directAccess: Boolean = false
    ): FaqArticleResponse

    suspend fun loadRelatedArticles(
        articleId: Long,
        language: String
    ): List<FaqArticleResponse>

    /**
     * This is the only call that returns Response, so callers see the status of the tracking post
     * rather than a parsed body.
     */
    suspend fun trackFaqEvent(
        language: String,
        body: FaqTrackingRequest
    ): Response<Unit>

    suspend fun searchForArticles(
        language: String,
        body: FaqSearchRequest
    ): List<FaqSearchResponse>

    suspend fun getSuggestions(
        language: String,
        body: FaqSuggestionsRequest
    ): List<FaqSuggestionResponse>
}
