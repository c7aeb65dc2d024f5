/*
 * Loads coin market data for the crypto widget and offers the chart ranges the widget can show.
 * One suspend call fetches historical charts quoted against fiat and then drops every coin whose
 * maintenance window covers the current clock time. A separate pure builder returns the 24h and 7d
 * options and checks the one whose range string matches the caller's selection.
 */
package com.fenretia.wallet.crypto.domain.repository

import app.crypto.api.CryptoMarketApi2 as CryptoMarketApi
import app.crypto.repository.ChartPeriod
import app.crypto.ui.CryptoWidgetBottomSheetOptionUiModel
import app.fxrate.StringIds
import com.fenretia.wallet.crypto.data.network.model.CryptoWidgetResponse
import session.Clock

class CryptoWidgetRepository(
    private val service: CryptoMarketApi,
    private val systemClockProvider: Clock
) {

    /**
     * A coin is kept when it has no maintenance, or when now lies outside the inclusive window.
     * For example, with start 1000 and end 2000, a clock of 1500000 ms gives 1500 and the coin is
     * dropped, while 2001000 ms gives 2001 and it is kept.
     */
    suspend fun getCryptoCoinsNotInMaintenance(
        customerCurrency: String,
        range: String,
    ): List<CryptoWidgetResponse> {
        return service.getMarketData(
            customerCurrency = customerCurrency,
            includeHistoricalChart = true,
            showFavourites = false,
            widget = true,
            range = range,
            quote = FIAT_MARKER
        ).filter {
            val maintenance = it.maintenance
            if (maintenance == null) {
                true
            } else {
                // Maintenance bounds are in seconds, the clock is in milliseconds
                val startInSeconds = maintenance.startDate
                val endInSeconds = maintenance.endDate
                // Integer division truncates, so 1999999 ms becomes 1999 s.
                val currentTime = systemClockProvider.getCurrentTimeMillis() / 1000
                currentTime !in startInSeconds..endInSeconds
            }
        }
    }

    /**
     * The option is checked when the argument equals that period's range string, so a value
     * matching neither period leaves both options unchecked.
     */
    fun buildRangeOptions(selectedSortType: String): List<CryptoWidgetBottomSheetOptionUiModel> {
        return listOf(
            CryptoWidgetBottomSheetOptionUiModel(
                name = StringIds.widget_time_range_24h,
                chartPeriod = ChartPeriod.DAY,
                isChecked = selectedSortType == ChartPeriod.DAY.range
            ),
            CryptoWidgetBottomSheetOptionUiModel(
                name = StringIds.widget_time_range_7d,
                chartPeriod = ChartPeriod.WEEK,
                isChecked = selectedSortType == ChartPeriod.WEEK.range
            )
        )
    }

    companion object {
        /**
         * Every market-data request sends this as the quote.
         */
        private const val FIAT_MARKER = "fiat"
    }
}
