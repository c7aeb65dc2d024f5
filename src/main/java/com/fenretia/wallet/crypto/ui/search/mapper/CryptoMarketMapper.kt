/*
 * Turns crypto market responses into crypto option rows by joining each market to its base
 * currency from the full currency list. Buy rate and daily change are formatted as strings, the
 * sign of the change picks a value-change state, and the injected clock decides whether the
 * maintenance window covers the current time.
 */
package com.fenretia.wallet.crypto.ui.search.mapper

import session.Clock
import com.fenretia.wallet.commons.api.model.Currency
import com.fenretia.wallet.components.freeatoms.ValueChangeView.ValueChangeState
import com.fenretia.wallet.crypto.data.network.model.CryptoMarket
import com.fenretia.wallet.crypto.data.network.model.CryptoMarketMaintenanceResponse
import com.fenretia.wallet.gui.utils.CurrencyMapper
import app.crypto.option.WithdrawOptionItem
import activityresult.formatCurrency
import activityresult.formatPercent
import java.math.BigDecimal

internal class CryptoMarketMapper(private val systemClockProvider: Clock) {

    companion object {
        private val HUNDRED: BigDecimal = BigDecimal("100")
    }

    /**
     * Falls back to the ticker or id when the currency has no name.
     */
    private fun resolveCurrencyName(currency: Currency): String = currency.currencyName ?: currency.tickerOrCurrencyId

    private fun formatVolume(cryptoMarket: CryptoMarket): String {
        // Formats the buy rate in the quote currency at the market's rate scale; a null buy rate
        // gives an empty string.
        val formattedVolume = cryptoMarket.buyRate?.let {
            formatCurrency(
                it,
                cryptoMarket.quoteCurrency,
                cryptoMarket.rateScale
            )
        }
        return formattedVolume.orEmpty()
    }

    private fun formatDailyChange(dailyChange: BigDecimal): String {
        // The change is a fraction scaled by 100 before formatting, so 0.0345 is formatted as 3.45
        // with two decimals.
        return dailyChange.times(CryptoMarketMapper.HUNDRED).formatPercent(2)
    }

    // Maintenance bounds are compared in seconds
    private fun isActive(maintenance: CryptoMarketMaintenanceResponse?): Boolean {
        // With no maintenance data the market counts as outside maintenance.
        if (maintenance == null) return false
        val startDate = maintenance.startDate
        val endDate = maintenance.endDate
        // Milliseconds become whole seconds by integer division, so 1700000000999 ms gives
        // 1700000000; the range includes both bounds.
        val currentTimestamp = systemClockProvider.getCurrentTimeMillis() / 1000
        return currentTimestamp in startDate..endDate
    }

    /**
     * BigDecimal compareTo ignores scale, so 0.00 maps to NEUTRAL.
     */
    private fun toValueChangeState(dailyChange: BigDecimal) = dailyChange.compareTo(BigDecimal.ZERO).let {
        when (it) {
            -1 -> ValueChangeState.NEGATIVE
            0 -> ValueChangeState.NEUTRAL
            else -> ValueChangeState.POSITIVE
        }
    }

    fun mapToCryptoOptions(
        cryptoMarkets: List<CryptoMarket>,
        allCryptoCurrencies: List<Currency>
    ): List<WithdrawOptionItem.CryptoOption> {
        // If two currencies share an id, the last one wins.
        val allCryptoCurrenciesMap = allCryptoCurrencies.associateBy { it.id }
        return cryptoMarkets.mapNotNull { market ->
            val baseCurrency = allCryptoCurrenciesMap[market.baseCurrency] ?: return@mapNotNull null
            WithdrawOptionItem.CryptoOption(
                id = baseCurrency.id,
                drawableId = CurrencyMapper.getIconResIdForCurrency(baseCurrency.id),
                name = resolveCurrencyName(baseCurrency),
                shortName = baseCurrency.tickerOrCurrencyId,
                rate = formatVolume(market),
                dailyChangeLabel = market.dailyChange?.let { formatDailyChange(it) }.orEmpty(),
                dailyChangeState = toValueChangeState(market.dailyChange ?: BigDecimal.ZERO),
                quoteCurrencyId = market.quoteCurrency,
                isInMaintenance = isActive(market.maintenance)
            )
        }
    }
}
