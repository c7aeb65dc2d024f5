package app.crypto.api

import com.fenretia.wallet.crypto.data.network.model.CryptoExchangeRateResponse
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Fetches the exchange rates the server returns, priced in the quoteCurrency sent as a query
 * parameter.
 */
interface CryptoExchangeRatesApi {

    @GET("crypto/v1/rates/exchange")
    suspend fun getExchangeRates(
        @Query("quoteCurrency") quoteCurrency: String
    ): List<CryptoExchangeRateResponse>
}
