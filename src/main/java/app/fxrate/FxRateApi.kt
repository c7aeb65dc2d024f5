/*
 * Declares a Retrofit endpoint that suspends while it fetches the exchange rate between a base and
 * a quote currency ID.
 */
package app.fxrate

import com.fenretia.wallet.crypto.data.network.model.FxRateResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface FxRateApi {

    @GET("v1/currency/exchange/rate")
    suspend fun getFxRate(@Query("baseCurrency") baseCurrencyId: String, @Query("quoteCurrency") quoteCurrencyId: String): FxRateResponse
}
