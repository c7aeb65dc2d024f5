/*
 * Wraps the market-list API call in two presets that differ in whether historical charts and
 * favourites are requested.
 */
package app.crypto.repository

import app.crypto.api.CryptoMarketApi
import app.model4.SortOption
import com.fenretia.wallet.crypto.data.network.model.CryptoMarket

class CryptoMarketRepository(private val marketService: CryptoMarketApi) {

    /**
     * Requests markets without charts or favourites and passes the balance filter through
     * unchanged, including null. The sort option is sent as its enum constant name.
     */
    suspend fun getCryptoMarkets(
        baseWalletCurrency: String,
        sortType: SortOption,
        withAvailableBalance: Boolean? = null,
        shouldRemoveMaintenanceCurrencies: Boolean = false,
    ): List<CryptoMarket> =
        marketService.getMarkets(
            baseWalletCurrency,
            includeHistoricalChart = false,
            showFavourites = false,
            sortType = sortType.name,
            withAvailableBalance = withAvailableBalance,
            shouldRemoveMaintenanceCurrencies = shouldRemoveMaintenanceCurrencies
        )

    /**
     * Uses the same endpoint with charts and favourites turned on, and always sends null for
     * withAvailableBalance whatever the caller wants.
     */
    suspend fun getCryptoMarketsIgnoringBalance(baseWalletCurrency: String, sortType: SortOption, shouldRemoveMaintenanceCurrencies: Boolean = false): List<CryptoMarket> =
        marketService.getMarkets(
            baseWalletCurrency,
            includeHistoricalChart = true,
            showFavourites = true,
            sortType = sortType.name,
            withAvailableBalance = null,
            shouldRemoveMaintenanceCurrencies = shouldRemoveMaintenanceCurrencies
        )
}
