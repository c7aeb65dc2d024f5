/*
 * Binds one suspend Retrofit GET for crypto market data, which sends every argument as a query
 * parameter and decodes a list of widget entries.
 */
package app.crypto.api

import com.fenretia.wallet.crypto.data.network.model.CryptoWidgetResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface CryptoMarketApi2 {

    /**
     * All six parameters are non-null, so each request carries every query key.
     */
    @GET("crypto/v1/market")
    suspend fun getMarketData(
        @Query("customerCurrency") customerCurrency: String,
        @Query("includeHistoricalChart") includeHistoricalChart: Boolean,
        @Query("showFavourites") showFavourites: Boolean,
        @Query("widget") widget: Boolean,
        @Query("range") range: String,
        @Query("quote") quote: String
    ): List<CryptoWidgetResponse>
}
