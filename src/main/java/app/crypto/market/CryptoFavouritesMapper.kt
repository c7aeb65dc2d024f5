/*
 * Turns favourite crypto markets into list UI models. mapFavourites first drops BTC-quoted pairs
 * whose base currency also appears with another quote currency. For each remaining market it takes
 * display labels from the wallet and crypto currency lists, formats the buy rate and picks a
 * subtitle from the sort option. It also checks whether a maintenance window covers the current
 * clock time and builds chart data from the historical rates and the daily change.
 */
package app.crypto.market

import activityresult.CurrencyFormatter
import activityresult.PercentFormatter
import android.content.res.Resources
import app.crypto.favourite.ChartDataUiModel as ChartData
import app.crypto.favourite.CryptoFavouriteUiModel
import app.fxrate.StringIds
import app.model4.SortOption
import com.fenretia.wallet.commons.api.model.Currency
import com.fenretia.wallet.components.freeatoms.ValueChangeView
import com.fenretia.wallet.crypto.data.network.model.CryptoMarket
import com.fenretia.wallet.crypto.data.network.model.CryptoMarketMaintenanceResponse
import session.Clock
import java.math.BigDecimal

class CryptoFavouritesMapper(
    private val systemClockProvider: Clock,
    private val fastChartEntryMapper: HistoricalRateMapper,
    private val resources: Resources,
) {

    /**
     * With CHANGE sorting the subtitle is the base currency name, or its id when the name is null;
     * every other sort option shows the default label string.
     */
    private fun getSortLabel(sortType: SortOption, favourite: CryptoMarket) =
        if (sortType == SortOption.CHANGE) favourite.baseCurrencyName ?: favourite.baseCurrency
        else resources.getString(StringIds.defaultSortLabel)

    /**
     * BigDecimal.compareTo returns only -1, 0 or 1 and ignores scale, so 0.00 maps to NEUTRAL just
     * like 0.
     */
    private fun toValueChangeState(value: BigDecimal): ValueChangeView.ValueChangeState =
        when (value.compareTo(BigDecimal.ZERO)) {
            -1 -> ValueChangeView.ValueChangeState.NEGATIVE
            0 -> ValueChangeView.ValueChangeState.NEUTRAL
            else -> ValueChangeView.ValueChangeState.POSITIVE
        }

    /**
     * A null response means no maintenance. Otherwise the clock's milliseconds are divided down to
     * seconds and tested against the inclusive startDate..endDate range, so the check assumes both
     * bounds are in seconds.
     */
    @Suppress("MagicNumber")
    private fun isActive(response: CryptoMarketMaintenanceResponse?): Boolean = response?.let {
        val startDate = it.startDate
        val endDate = it.endDate
        val now = systemClockProvider.getCurrentTimeMillis() / 1000L
        now in startDate..endDate
    } ?: false

    companion object {
        private const val PERCENT_MAGNITUDE = 100
        private const val PERCENT_PRECISION = 2
    }

    /**
     * Null historical rates give an empty entry list; a null dailyChange gives an empty change
     * string and a NEUTRAL state.
     */
    private fun buildMarketChartData(favourite: CryptoMarket) = ChartData(
        entries = favourite.historicalRates?.let(fastChartEntryMapper::mapHistoricalRates).orEmpty(),
        change = favourite.dailyChange?.let {
            // dailyChange is scaled by 100 before formatting with two decimals, so 0.0534 is
            // passed to the formatter as 5.3400.
            PercentFormatter.formatPercent(
                it.multiply(
                    BigDecimal.valueOf(
                        PERCENT_MAGNITUDE.toLong()
                    )
                ), PERCENT_PRECISION
            )
        }.orEmpty(),
        changeState = toValueChangeState(favourite.dailyChange ?: BigDecimal.ZERO),
    )

    /**
     * The output keeps the order of the input list, minus the BTC-quoted pairs removed by the
     * filter.
     */
    fun mapFavourites(
        favourites: List<CryptoMarket>,
        baseWalletCurrency: Currency,
        cryptoCurrencies: List<Currency>,
        sortType: SortOption,
    ): List<CryptoFavouriteUiModel> =
        favourites
            .let { allFavourites ->
                // BTC-quoted markets are dropped when the same base currency is also quoted in another currency
                val marketsWithOtherQuotes = favourites.filter { it.quoteCurrency != "BTC" }
                // Example: ETH/BTC, ETH/EUR and LTC/BTC leave ETH/EUR and LTC/BTC, because only
                // ETH also has a non-BTC quote.
                marketsWithOtherQuotes.map { it.baseCurrency }.toSet().let { baseCurrenciesWithOtherQuotes ->
                    allFavourites.filter { marketPair ->
                        !(marketPair.quoteCurrency == "BTC" && baseCurrenciesWithOtherQuotes.contains(marketPair.baseCurrency))
                    }
                }
            }.map { filteredMarket ->
                val quoteCurrency = if (filteredMarket.quoteCurrency != baseWalletCurrency.id) {
                    // A quote other than the wallet's base currency is searched among the crypto
                    // currencies, and the search can come back empty.
                    cryptoCurrencies.find { it.id == filteredMarket.quoteCurrency }
                } else baseWalletCurrency
                // Falls back to the raw quote currency id when no matching Currency was found.
                val formattedCurrencyLabel = quoteCurrency?.tickerOrCurrencyId ?: filteredMarket.quoteCurrency
                // A null buy rate shows the empty-value placeholder; otherwise the rate is
                // formatted with the quote label at the market's rateScale.
                val formattedCurrentBuyRate = filteredMarket.buyRate?.let {
                    CurrencyFormatter.formatCurrency(
                        it, formattedCurrencyLabel, filteredMarket.rateScale
                    )
                } ?: resources.getString(StringIds.emptyValuePlaceholder)
                // The base label falls back to the raw base currency id when no crypto currency
                // matches it.
                val cryptoCurrency = cryptoCurrencies.firstOrNull { it.id == filteredMarket.baseCurrency }
                val baseCurrencyLabel = cryptoCurrency?.tickerOrCurrencyId ?: filteredMarket.baseCurrency

                // hasRates defaults to true when the market carries no maintenance data.
                CryptoFavouriteUiModel(
                    baseCurrencyId = filteredMarket.baseCurrency,
                    baseCurrencyDisplayCode = baseCurrencyLabel,
                    quoteCurrencyId = filteredMarket.quoteCurrency,
                    subtitle = getSortLabel(sortType, filteredMarket),
                    price = formattedCurrentBuyRate,
                    isInMaintenance = isActive(filteredMarket.maintenance),
                    hasRates = filteredMarket.maintenance?.hasRates ?: true,
                    chartData = buildMarketChartData(filteredMarket)
                )
            }
}
