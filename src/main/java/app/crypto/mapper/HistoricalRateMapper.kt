/*
 * Turns one historical rate into a chart entry, passing timestamp, buy price and sell price
 * positionally in that order.
 */
package app.crypto.mapper

import app.crypto.model.CryptoChartEntry
import com.fenretia.wallet.crypto.data.network.model.HistoricalRate

class HistoricalRateMapper {

    fun mapHistoricalRate(historicalRate: HistoricalRate): CryptoChartEntry {
        return CryptoChartEntry(historicalRate.timestamp, historicalRate.buyPrice, historicalRate.sellPrice)
    }
}
