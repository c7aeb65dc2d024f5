/*
 * Turns crypto widget responses into display models for a coin list. For each response it looks up
 * a ticker among the known crypto currencies, builds a chart series from the historical rates, and
 * takes the line color and icon from CurrencyMapper. The daily change is scaled to a percent and
 * formatted. The buy price is formatted with the quote currency code and the chosen currency's
 * decimal places.
 */
package app.crypto.widget

import activityresult.CurrencyFormatter
import activityresult.PercentFormatter
import android.content.Context
import app.chart.model2.FastChartEntry
import app.crypto.ui.CryptoCoinUiModel
import com.fenretia.wallet.commons.api.model.Currency
import com.fenretia.wallet.crypto.data.network.model.CryptoWidgetResponse
import com.fenretia.wallet.crypto.data.network.model.HistoricalRate
import com.fenretia.wallet.gui.utils.CurrencyMapper
import java.math.BigDecimal

class CryptoWidgetMapper(private val context: Context) {

    fun List<CryptoWidgetResponse>.toUiModels(
        currency: Currency,
        cryptoCurrencies: List<Currency>,
    ): List<CryptoCoinUiModel> = map { response ->
        val currencyTicker = cryptoCurrencies.firstOrNull {
            it.id == response.baseCurrency
        }?.tickerOrCurrencyId ?: response.baseCurrency
        CryptoCoinUiModel(
            imageResId = response.getIconResId(),
            title = response.name,
            subtitle = currencyTicker,
            baseCurrencyId = response.baseCurrency,
            chartData = response.historicalRates.toChartData(),
            chartLineColor = response.getCryptoColor(),
            valueChange = PercentFormatter.formatPercent(response.change?.times(BigDecimal(100)) ?: BigDecimal.ZERO, 2),
            isDailyChangePositive = response.change.hasNonNegativeRate(),
            value = CurrencyFormatter.formatCurrencyWithCode(response.buyPrice, response.quoteCurrency, currency.decimalPlaces),
            isChangeVisible = response.change.hasRate()
        )
    }

    private fun List<HistoricalRate>.toChartData(): List<FastChartEntry> {
        return map { sparklineData ->
            FastChartEntry(sparklineData.timestamp, sparklineData.buyPrice)
        }
    }

    /**
     * Zero counts as a non-negative change and null does not.
     */
    private fun BigDecimal?.hasNonNegativeRate(): Boolean {
        return this != null && this.compareTo(BigDecimal.ZERO) >= 0
    }

    private fun BigDecimal?.hasRate(): Boolean{
        return this != null
    }

    private fun CryptoWidgetResponse.getCryptoColor(): Int {
        return CurrencyMapper.getCryptoColorForCurrency(context, baseCurrency)
    }

    private fun CryptoWidgetResponse.getIconResId(): Int {
        return CurrencyMapper.getIconResIdForCurrency(baseCurrency)
    }
}
