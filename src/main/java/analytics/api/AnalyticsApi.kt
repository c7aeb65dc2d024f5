/*
 * Declares Retrofit GET calls that read analytics for a currency, type and period. Each call adds
 * one more path segment, first dimension and then option, to narrow the query, and all three
 * return the same AnalyticsResponse.
 */
package analytics.api

import com.fenretia.wallet.belvolio.data.network.model.AnalyticsResponse
import retrofit2.http.GET
import retrofit2.http.Path

interface AnalyticsApi {
    @GET("v1/analytics/{currency}/{type}/{period}")
    suspend fun getAnalytics(
        @Path("currency") currency: String,
        @Path("type") type: String,
        @Path("period") period: String
    ): AnalyticsResponse

    @GET("v1/analytics/{currency}/{type}/{period}/{dimension}")
    suspend fun getAnalyticsByDimension(
        @Path("currency") currency: String,
        @Path("type") type: String,
        @Path("period") period: String,
        @Path("dimension") dimension: String
    ): AnalyticsResponse

    /**
     * Each argument fills the path segment of the same name, and Retrofit URL-encodes each value
     * by default.
     */
    @GET("v1/analytics/{currency}/{type}/{period}/{dimension}/{option}")
    suspend fun getAnalyticsByOption(
        @Path("currency") currency: String,
        @Path("type") type: String,
        @Path("period") period: String,
        @Path("dimension") dimension: String,
        @Path("option") option: String
    ): AnalyticsResponse
}
