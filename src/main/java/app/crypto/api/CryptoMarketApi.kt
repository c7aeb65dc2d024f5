package app.crypto.api

import com.fenretia.wallet.crypto.data.network.model.CryptoMarket
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Fetches the market list in the customer's currency, with flags controlling charts, favourites,
 * sorting and filtering.
 */
interface CryptoMarketApi {

    /**
     * The first four parameters are always sent, while the two nullable Booleans are dropped from
     * the query when null.
     */
    @GET("crypto/v1/market")
    suspend fun getMarkets(
        @Query("customerCurrency") baseWalletCurrency: String,
        @Query("includeHistoricalChart") includeHistoricalChart: Boolean,
        @Query("showFavourites") showFavourites: Boolean,
        @Query("sortBy") sortType: String,
        @Query("withAvailableBalance") withAvailableBalance: Boolean?,
        @Query("shouldRemoveMaintenanceCurrencies") shouldRemoveMaintenanceCurrencies: Boolean?
    ): List<CryptoMarket>
}
