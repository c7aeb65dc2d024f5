/*
 * Builds a chart price series for a base/quote pair and period, falling back to shorter data when
 * the period returns none.
 */
package com.fenretia.wallet.crypto.ui.dashboard

import app.crypto.model.CryptoChartEntry
import app.crypto.repository.ChartPeriod
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.datetime.Clock

internal suspend fun CryptoDetailsPresenter.loadChartData(
    base: String,
    quote: String,
    period: ChartPeriod
): List<CryptoChartEntry> = coroutineScope {
    // Each async is awaited at once, so the fetches run in sequence and any getOrThrow failure
    // ends the whole call.
    val todayData = async {
        getCryptoAvailableSoldPrice.execute(base, quote).getOrThrow()
    }.await()

    // Get time range for the period
    val now = Clock.System.now()
    val periodRange = period.getTimeRange(now)

    // Only YEAR fetches the last three months; other periods use an empty fallback.
    val lastThreeMonthsData = if (period == ChartPeriod.YEAR) {
        async {
            getCryptoPriceDataForPeriodDataSource.getLastThreeMonthDate(base, quote).getOrThrow()
        }.await()
    } else {
        emptyList()
    }

    // Get price data for the requested period using precalculated range
    val priceData = async {
        getCryptoPriceDataForPeriod.getDataForRange(
            base = base,
            quote = quote,
            period = period,
            startTime = periodRange.first,
            endTime = periodRange.second
        ).getOrThrow()
    }.await()

    // For a non-YEAR period with no price data, the result is one entry: today's price.
    val prices = priceData.ifEmpty {
        lastThreeMonthsData.ifEmpty { listOf(todayData) }
    }
    prices
}
