/*
 * Declares each FaqApi call for Retrofit against the faq/public/ endpoints as a suspend function,
 * every request carrying the header No-Authentication: true and a language query parameter.
 * FaqTokenService declares the same methods on paths without the public segment and without that
 * header, so a caller holding a FaqApi can be given either one. Paths have no leading slash and so
 * resolve under the base URL's path.
 */
package com.fenretia.wallet.helpcenter.data.network

import androidx.annotation.Keep
import com.fenretia.wallet.helpcenter.data.network.model.FaqArticleResponse
import com.fenretia.wallet.helpcenter.data.network.model.FaqCategoryResponse
import com.fenretia.wallet.helpcenter.data.network.model.FaqSearchRequest
import com.fenretia.wallet.helpcenter.data.network.model.FaqSearchResponse
import com.fenretia.wallet.helpcenter.data.network.model.FaqSuggestionResponse
import com.fenretia.wallet.helpcenter.data.network.model.FaqSuggestionsRequest
import com.fenretia.wallet.helpcenter.data.network.model.FaqTrackingRequest
import app.faq2.FaqApi
import kotlin.Unit
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Keeps the interface and its annotations through code shrinking, since Retrofit reads them by
 * reflection at run time.
 */
@Keep
interface FaqPublicService : FaqApi {

    @Headers("No-Authentication: true")
    @GET("faq/public/categories")
    override suspend fun loadCategories(
        @Query("language") language: String
    ): List<FaqCategoryResponse>

    @Headers("No-Authentication: true")
    @GET("faq/public/categories/{id}")
    override suspend fun loadCategory(
        @Path("id") subcategoryId: Long,
        @Query("language") language: String
    ): FaqCategoryResponse

    /**
     * loadArticles(12, "en", 5) requests faq/public/categories/12/contents?language=en&length=5.
     */
    @Headers("No-Authentication: true")
    @GET("faq/public/categories/{id}/contents")
    override suspend fun loadArticles(
        @Path("id") subcategoryId: Long,
        @Query("language") language: String,
        @Query("length") length: Int
    ): List<FaqArticleResponse>

    /**
     * directAccess is sent in the query as the text true or false.
     */
    @Headers("No-Authentication: true")
    @GET("faq/public/contents/{id}")
    override suspend fun loadArticleContent(
        @Path("id") articleId: Long,
        @Query("language") language: String,
        @Query("directAccess") directAccess: Boolean
    ): FaqArticleResponse

    @Headers("No-Authentication: true")
    @GET("faq/public/contents/{id}/related")
    override suspend fun loadRelatedArticles(
        @Path("id") articleId: Long,
        @Query("language") language: String
    ): List<FaqArticleResponse>

    /**
     * The body is written by the converter Retrofit is built with; the language still goes in the
     * query string.
     */
    @Headers("No-Authentication: true")
    @POST("faq/public/search")
    override suspend fun searchForArticles(
        @Query("language") language: String,
        @Body body: FaqSearchRequest
    ): List<FaqSearchResponse>

    @Headers("No-Authentication: true")
    @POST("faq/public/search/autocomplete")
    override suspend fun getSuggestions(
        @Query("language") language: String,
        @Body body: FaqSuggestionsRequest
    ): List<FaqSuggestionResponse>

    /**
     * Response<Unit> hands a non-2xx status back for the caller to check, while the other methods,
     * returning bodies directly, throw HttpException on one.
     */
    @Headers("No-Authentication: true")
    @POST("faq/public/tracking/events")
    override suspend fun trackFaqEvent(
        @Query("language") language: String,
        @Body body: FaqTrackingRequest
    ): Response<Unit>
}
