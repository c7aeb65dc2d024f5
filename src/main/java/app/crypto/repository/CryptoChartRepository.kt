/*
 * Loads chart data for currency pairs and portfolios from the chart rates service, passing the
 * ChartPeriod's range code as the period. Pair rates go through the mapper into chart entries,
 * while portfolio rates come back as raw number arrays. Both public calls catch every failure and
 * return fallback data, so callers cannot tell an error from an empty chart.
 */
package app.crypto.repository

import app.crypto.api.CryptoChartRatesApi
import app.crypto.mapper.HistoricalRateMapper
import app.crypto.model.CryptoChartEntry
import com.fenretia.wallet.crypto.data.network.model.HistoricalRatesResponse
import com.fenretia.wallet.crypto.data.network.model.PortfolioChartRatesResponse

class CryptoChartRepository(
	private val cryptoExchangeHistoricalService: CryptoChartRatesApi,
	private val cryptoChartEntryMapper: HistoricalRateMapper
) {

	private suspend fun fetchHistoricalRates(
		baseCurrencyId: String,
		quoteCurrencyId: String,
		cryptoChartPeriod: ChartPeriod
	) = cryptoExchangeHistoricalService.getHistoricalRates(
		baseCurrencyId,
		quoteCurrencyId,
		cryptoChartPeriod.range
	)

	private suspend fun fetchPortfolioRates(
		currencyId: String,
		cryptoChartPeriod: ChartPeriod
	) = cryptoExchangeHistoricalService.getPortfolioChartRates(currencyId, cryptoChartPeriod.range)

	/**
	 * Only the first response is read: for [respA, respB], only respA's data is mapped. An empty
	 * list or missing data gives an empty list.
	 */
	private fun toChartEntries(response: List<HistoricalRatesResponse>): List<CryptoChartEntry> =
		response.firstOrNull()?.let { it.data }
			?.map { cryptoChartEntryMapper.mapHistoricalRate(it) }
			.orEmpty()


	// Any failure falls back to an empty response's chart rates
	suspend fun getPortfolioRates(currencyId: String, cryptoChartPeriod: ChartPeriod): List<Array<Number>> =
		runCatching { fetchPortfolioRates(currencyId, cryptoChartPeriod) }
			.getOrElse {
				PortfolioChartRatesResponse()
			}.chartRates

	// Any failure, including mapping, yields an empty list
	suspend fun getRates(
		baseCurrencyId: String,
		quoteCurrencyId: String,
		cryptoChartPeriod: ChartPeriod
	) = runCatching { toChartEntries(fetchHistoricalRates(baseCurrencyId, quoteCurrencyId, cryptoChartPeriod)) }
		.getOrElse {
			emptyList()
		}

}
