/*
 * Declares FaqApi's calls for Retrofit on the faq/ endpoints with no extra header. Method for
 * method it matches FaqPublicService, apart from that interface's public path segment and its
 * No-Authentication header. Each call is a suspend function, and those returning a body throw
 * HttpException on a non-2xx status.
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
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Kept through code shrinking so Retrofit can still read the interface and its annotations.
 */
@Keep
interface FaqTokenService : FaqApi {

    @GET("faq/categories")
    override suspend fun loadCategories(
        @Query("language") language: String
    ): List<FaqCategoryResponse>

    /**
     * loadCategory(7, "de") requests faq/categories/7?language=de.
     */
    @GET("faq/categories/{id}")
    override suspend fun loadCategory(
        @Path("id") subcategoryId: Long,
        @Query("language") language: String
    ): FaqCategoryResponse

    @GET("faq/categories/{id}/contents")
    override suspend fun loadArticles(
        @Path("id") subcategoryId: Long,
        @Query("language") language: String,
        @Query("length") length: Int
    ): List<FaqArticleResponse>

    /**
     * directAccess goes into the query as true or false.
     */
    @GET("faq/contents/{id}")
    override suspend fun loadArticleContent(
        @Path("id") articleId: Long,
        @Query("language") language: String,
        @Query("directAccess") directAccess: Boolean
    ): FaqArticleResponse

    @GET("faq/contents/{id}/related")
    override suspend fun loadRelatedArticles(
        @Path("id") articleId: Long,
        @Query("language") language: String
    ): List<FaqArticleResponse>

    /**
     * The request body goes through Retrofit's configured converter; language stays in the query.
     */
    @POST("faq/search")
    override suspend fun searchForArticles(
        @Query("language") language: String,
        @Body body: FaqSearchRequest
    ): List<FaqSearchResponse>

    @POST("faq/search/autocomplete")
    override suspend fun getSuggestions(
        @Query("language") language: String,
        @Body body: FaqSuggestionsRequest
    ): List<FaqSuggestionResponse>

    /**
     * Returns the raw Response, so a failed status reaches the caller instead of an exception.
     */
    @POST("faq/tracking/events")
    override suspend fun trackFaqEvent(
        @Query("language") language: String,
        @Body body: FaqTrackingRequest
    ): Response<Unit>
}
