/*
 * Two GET endpoints for chart data: a portfolio value series in one currency, and historic rates
 * between a base and a quote currency. Both take a range string that is passed through as a query
 * value without any checking here.
 */
package app.crypto.api

import com.fenretia.wallet.crypto.data.network.model.HistoricalRatesResponse
import com.fenretia.wallet.crypto.data.network.model.PortfolioChartRatesResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface CryptoChartRatesApi {

    @GET("crypto/v1/accounts/portfolio")
    suspend fun getPortfolioChartRates(
        @Query("currency") currency: String,
        @Query("range") range: String
    ): PortfolioChartRatesResponse

    @GET("crypto/v1/rates/historic")
    suspend fun getHistoricalRates(
        @Query("baseCurrency") baseCurrency: String,
        @Query("quoteCurrency") quoteCurrency: String,
        @Query("range") range: String
    ): List<HistoricalRatesResponse>
}
