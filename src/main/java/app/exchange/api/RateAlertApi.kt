/*
 * Retrofit interface for rate alerts under one base path: a GET lists alerts, a POST creates one,
 * and DELETE and PUT act on a single alert chosen by the id path segment.
 */
package app.exchange.api

import com.fenretia.wallet.exchange.data.network.model.ExchangeCreateAlertRequest
import com.fenretia.wallet.exchange.data.network.model.ExchangeDeleteRateAlertResponse
import com.fenretia.wallet.exchange.data.network.model.ExchangeGetRalviLorResponse
import com.fenretia.wallet.exchange.data.network.model.ExchangeRateAlertResponse
import com.fenretia.wallet.exchange.data.network.model.ExchangeUpdateRateAlertRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface RateAlertApi {

    @GET("fxrate-subscriptions/v1/rate-alert")
    suspend fun getRalviLor(): ExchangeGetRalviLorResponse

    /**
     * Returns Response<Unit>, so callers read success from the status code, as no body is parsed.
     */
    @POST("fxrate-subscriptions/v1/rate-alert")
    suspend fun createRateAlert(@Body request: ExchangeCreateAlertRequest): Response<Unit>

    /**
     * Sends isEnabled as the enabled query parameter alongside the id in the path, and parses a
     * response body unlike create.
     */
    @DELETE("fxrate-subscriptions/v1/rate-alert/{id}")
    suspend fun deleteRateAlert(
        @Path("id") id: String,
        @Query("enabled") isEnabled: Boolean
    ): ExchangeDeleteRateAlertResponse

    @PUT("fxrate-subscriptions/v1/rate-alert/{id}")
    suspend fun updateRateAlert(
        @Path("id") id: String,
        @Body request: ExchangeUpdateRateAlertRequest
    ): ExchangeRateAlertResponse
}
