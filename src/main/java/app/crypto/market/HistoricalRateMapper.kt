/*
 * Converts historical rates one-to-one and in order into chart entries, using the timestamp as
 * date and the buy price as price.
 */
package app.crypto.market

import app.chart.model2.FastChartEntry
import com.fenretia.wallet.crypto.data.network.model.HistoricalRate

class HistoricalRateMapper {
    fun mapHistoricalRates(historicalRates: List<HistoricalRate>) = historicalRates.map { historicalRate ->
        FastChartEntry(date = historicalRate.timestamp, price = historicalRate.buyPrice)
    }
}
