/*
 * Retrofit interface for currency exchange: getFxRate fetches the rate for a base and quote
 * currency pair passed as query parameters, and submitExchange posts a request, returning only the
 * raw response.
 */
package app.exchange.api

import com.fenretia.wallet.exchange.data.network.model.ExchangeRequest
import com.fenretia.wallet.exchange.data.network.model.FxRateResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ExchangeApi {

    @GET("v1/currency/exchange/rate")
    suspend fun getFxRate(
        @Query("baseCurrency") baseCurrencyId: String,
        @Query("quoteCurrency") quoteCurrencyId: String
    ): FxRateResponse

    @POST("v1/currency/exchange")
    suspend fun submitExchange(@Body exchangeRequest: ExchangeRequest): Response<Unit>
}
