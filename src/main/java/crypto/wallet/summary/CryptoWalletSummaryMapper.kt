/*
 * Turns crypto wallet accounts, exchange rates, average buy prices and maintenance records into
 * portfolio UI models: one row per coin with its formatted value and gain or loss, plus a
 * portfolio total. buildWalletSummary and buildSimpleSummary both send the accounts through
 * buildCoinItems. That method returns DataHolder values that carry each UI row together with its
 * unformatted sell-rate and buy-rate values, and the totals are summed from those raw numbers. The
 * full summary also derives a disclaimer state and a chart state from the maintenance map, while
 * the widget summary skips maintenance. Every signed change string and its sign state come from
 * formatChange and toChangeState.
 */
package crypto.wallet.summary

import android.content.res.Resources
import activityresult.formatCurrency
import activityresult.formatCurrencyWithCode
import activityresult.formatPercent
import activityresult.getDecimalSeparator2
import app.crypto.favourite.MaintenanceType
import app.crypto.favourite.PortfolioCoinUiModel
import app.crypto.favourite.PortfolioCurrencyMaintenance
import app.crypto.favourite.PortfolioDataUiModel
import app.crypto.favourite.PortfolioTotalDataUiModel
import app.crypto.model.CryptoExchangeRate
import app.fxrate.StringIds
import com.fenretia.wallet.commons.api.model.Currency
import com.fenretia.wallet.components.freeatoms.ValueChangeView
import com.fenretia.wallet.crypto.data.network.model.CryptoMaintenanceResponse
import com.fenretia.wallet.crypto.data.network.model.CryptoProfit
import portfolio.widget.PortfolioWidgetDataUiModel
import session.DateFormatter
import session.DateTimePattern
import wallet.model.WalletAccount
import java.math.BigDecimal
import java.math.MathContext
import java.math.RoundingMode
import java.util.Calendar

/**
 * Stateless apart from the injected Resources and date formatter, so one instance can serve
 * repeated calls.
 */
class CryptoWalletSummaryMapper(
    private val resources : Resources,
    private val localizedDateTimeHelper: DateFormatter
) {

    /**
     * Builds the full portfolio screen model: coin rows, a total with currency code, and
     * maintenance state for those same rows.
     */
    fun buildWalletSummary(
        baseWalletCurrency: Currency,
        cryptoWalletAccounts: List<WalletAccount>,
        gainLossList: List<CryptoProfit>,
        exchangeRates: List<CryptoExchangeRate>,
        currenciesInMaintenance: Map<String, CryptoMaintenanceResponse>
    ): PortfolioDataUiModel {
        val items = buildCoinItems(
            cryptoWalletAccounts,
            exchangeRates,
            baseWalletCurrency,
            gainLossList,
            currenciesInMaintenance
        )

        // The totals add up raw BigDecimals rather than formatted strings. Fallback rows add zero
        // to both sums, so they never shift the total or its gain.
        val totalAmount = items.sumOf { it.balanceCalculatedWithSellRate }
        val totalCost   = items.sumOf { it.balanceCalculatedWithAvgBuyRate }
        // Only the difference is rounded. For example, 15000.004 minus 10000 with 2 decimal places
        // gives 5000.00, and the sums keep their full precision.
        val balanceDelta = (totalAmount - totalCost)
            .setScale(baseWalletCurrency.decimalPlaces, RoundingMode.HALF_UP)

        val totalUiModel = PortfolioTotalDataUiModel(
            totalAmount.formatCurrencyWithCode(
                baseWalletCurrency.tickerOrCurrencyId,
                baseWalletCurrency.decimalPlaces
            ),
            "",
            formatChange(baseWalletCurrency, totalCost, balanceDelta) { amount, code, decimals ->
                amount.formatCurrencyWithCode(code, decimals)
            },
            toChangeState(balanceDelta),
            baseWalletCurrency.decimalPlaces
        )

        val coinItems = items.map { it.coinData }

        return PortfolioDataUiModel(
            portfolioCoinsData = coinItems,
            portfolioTotalData = totalUiModel,
            portfolioCurrencyMaintenance = buildMaintenanceState(coinItems, currenciesInMaintenance)
        )
    }

    /**
     * Widget variant: it formats without the code helper, passes the decimal separator, and
     * reports only whether any coin row exists.
     */
    fun buildSimpleSummary(
        baseWalletCurrency: Currency,
        cryptoWalletAccounts: List<WalletAccount>,
        gainLossList: List<CryptoProfit>,
        exchangeRates: List<CryptoExchangeRate>
    ): PortfolioWidgetDataUiModel {
        // A null map makes findMaintenanceType return NONE for every coin, and the fallback
        // receives a null record, which also maps to NONE.
        val items = buildCoinItems(
            cryptoWalletAccounts,
            exchangeRates,
            baseWalletCurrency,
            gainLossList,
            currenciesWithMaintenance = null
        )

        val totalAmount = items.sumOf { it.balanceCalculatedWithSellRate }
        val totalCost   = items.sumOf { it.balanceCalculatedWithAvgBuyRate }
        val balanceDelta = (totalAmount - totalCost)
            .setScale(baseWalletCurrency.decimalPlaces, RoundingMode.HALF_UP)

        val totalUiModel = PortfolioTotalDataUiModel(
            totalAmount.formatCurrency(
                baseWalletCurrency.tickerOrCurrencyId,
                baseWalletCurrency.decimalPlaces
            ),
            getDecimalSeparator2(),
            formatChange(baseWalletCurrency, totalCost, balanceDelta) { amount, code, decimals ->
                amount.formatCurrency(code, decimals)
            },
            toChangeState(balanceDelta),
            baseWalletCurrency.decimalPlaces
        )

        // Fallback rows count too, so hasCoins is true for a positive-balance account that has no
        // rate, as long as its currency has a name.
        return PortfolioWidgetDataUiModel(
            hasCoins = items.isNotEmpty(), portfolioTotalData = totalUiModel
        )
    }

    private fun buildCoinItems(
        cryptoWalletAccounts: List<WalletAccount>,
        exchangeRates: List<CryptoExchangeRate>,
        baseWalletCurrency: Currency,
        gainLossList: List<CryptoProfit>,
        currenciesWithMaintenance: Map<String, CryptoMaintenanceResponse>?
    ): List<DataHolder> {
        // Accounts with a zero or negative balance are dropped before any lookup, and mapNotNull
        // drops fallback rows whose currency has no name.
        return cryptoWalletAccounts
            .filter { it.balance > BigDecimal.ZERO }
            .mapNotNull { account ->
                val balance = account.balance.formatCurrencyWithCode(
                    account.currency.tickerOrCurrencyId,
                    account.currency.decimalPlaces
                )

                // Exact, case-sensitive id match; if several rates share a base id, only the first
                // is used.
                val rate = exchangeRates.firstOrNull {
                    it.baseCurrencyId == account.currency.id
                }

                // Having a rate picks the priced row; without one the account falls through to the
                // fallback row.
                rate?.let {
                    val maintenanceType = findMaintenanceType(
                        currenciesWithMaintenance,
                        account.currency.id
                    )
                    createCoinItem(
                        account,
                        balance,
                        it,
                        baseWalletCurrency,
                        gainLossList,
                        maintenanceType
                    )
                } ?: createBitcoinFallbackItem(
                    // Coins without an exchange rate use the BTC maintenance state
                    account,
                    balance,
                    currenciesWithMaintenance?.get("BTC")
                )
            }
    }

    /**
     * Prices one account. For example, a balance of 0.5 with an average buy price of 20000 and a
     * sell rate of 30000 gives a cost of 10000, a value of 15000 and a delta of 5000.00, shown as
     * POSITIVE with 50 percent.
     */
    private fun createCoinItem(
        cryptoWalletAccount: WalletAccount,
        formattedCryptoBalance: String,
        exchangeRate: CryptoExchangeRate,
        baseWalletCurrency: Currency,
        gainLossList: List<CryptoProfit>,
        maintenance: MaintenanceType
    ): DataHolder {
        // Zero when no profit entry matches, which makes the cost zero; the whole sell value then
        // counts as gain and no percentage is shown.
        val avgBuyPrice = findGainLoss(cryptoWalletAccount.currency.id, gainLossList)
        val avgBuyRateBalance = cryptoWalletAccount.balance.multiply(avgBuyPrice)
        val sellRateBalance = cryptoWalletAccount.balance.multiply(exchangeRate.sellInfo.rate)
        val balanceDelta = (sellRateBalance - avgBuyRateBalance)
            .setScale(baseWalletCurrency.decimalPlaces, RoundingMode.HALF_UP)

        val formattedBalance = sellRateBalance.formatCurrencyWithCode(
            baseWalletCurrency.tickerOrCurrencyId,
            baseWalletCurrency.decimalPlaces
        )

        val formattedChange = formatChange(
            baseWalletCurrency, avgBuyRateBalance, balanceDelta
        ) { amount, code, decimals ->
            amount.formatCurrencyWithCode(code, decimals)
        }

        val portfolioCoin = PortfolioCoinUiModel(
            baseCurrencyId = cryptoWalletAccount.currency.id,
            baseCurrencyDisplayCode = cryptoWalletAccount.currency.tickerOrCurrencyId,
            quoteCurrencyId = baseWalletCurrency.id,
            amount = formattedBalance,
            cryptoAmount = formattedCryptoBalance,
            gainLossAmount = formattedChange,
            valueChangeState = toChangeState(balanceDelta),
            maintenance      = maintenance
        )

        // The unrounded values go back with the row so the caller can total them.
        return DataHolder(portfolioCoin, sellRateBalance, avgBuyRateBalance)
    }

    /**
     * Builds a placeholder row with the coming-soon label, an empty gain or loss and zero values,
     * returning null when the currency has no name.
     */
    private fun createBitcoinFallbackItem(
        cryptoWalletAccount: WalletAccount,
        formattedCryptoBalance: String,
        bitcoinMaintenance: CryptoMaintenanceResponse?
    ): DataHolder? {
        val cryptoCurrencyName = cryptoWalletAccount.currency.name ?: return null
        val portfolioCoin = PortfolioCoinUiModel(
            baseCurrencyId = cryptoWalletAccount.currency.id,
            baseCurrencyDisplayCode = cryptoWalletAccount.currency.tickerOrCurrencyId,
            quoteCurrencyId = "BTC",
            amount = resources.getString(StringIds.coming_soon_label),
            cryptoAmount = formattedCryptoBalance,
            gainLossAmount = "",
            valueChangeState = ValueChangeView.ValueChangeState.POSITIVE,
            maintenance      = bitcoinMaintenance.toMaintenanceType()
        )
        return DataHolder(portfolioCoin, BigDecimal.ZERO, BigDecimal.ZERO)
    }

    /**
     * The disclaimer depends on the maintenance types already set on the rows, and the chart state
     * depends on the raw records found under each row's currency id.
     */
    private fun buildMaintenanceState(
        coins: List<PortfolioCoinUiModel>,
        currenciesInMaintenance: Map<String, CryptoMaintenanceResponse>
    ): PortfolioCurrencyMaintenance {
        val disclaimerState = getPortfolioStatus(coins)

        // Records are looked up by the coin's own id, so a "BTC" record is used here only when a
        // shown coin has that id.
        val maintenanceList = coins.mapNotNull { coin ->
            currenciesInMaintenance[coin.baseCurrencyId]
        }

        val chartState = buildMaintenanceLabel(maintenanceList)

        return PortfolioCurrencyMaintenance(disclaimerState, chartState)
    }

    private fun buildMaintenanceLabel(
        maintenances: List<CryptoMaintenanceResponse>
    ): PortfolioCurrencyMaintenance.ChartState {
        // Only records without rates and with an end date count; the latest end date decides the
        // label.
        val latestEnd = maintenances
            .filter { !it.hasRates }
            .mapNotNull { it.endDate }
            .maxOrNull()

        return if (latestEnd != null) {
            // The end date is given in seconds
            val cal = Calendar.getInstance().apply {
                // Converts seconds to the milliseconds Calendar expects; for example, 1000 seconds
                // becomes 1,000,000 ms.
                timeInMillis = latestEnd * 1000
            }
            PortfolioCurrencyMaintenance.ChartState.Maintenance(
                errorMessage = resources.getString(
                    StringIds.maintenance_end_date_label,
                    localizedDateTimeHelper.formatDate(cal, DateTimePattern.NUMERIC_DATE_AND_TIME)
                )
            )
        } else {
            PortfolioCurrencyMaintenance.ChartState.LoadData
        }
    }

    /**
     * The disclaimer is Visible only when at least one coin is COIN and no coin is RATES; an empty
     * list gives Hidden.
     */
    private fun getPortfolioStatus(coins: List<PortfolioCoinUiModel>): PortfolioCurrencyMaintenance.DisclaimerState = when {
        coins.none { it.maintenance == MaintenanceType.COIN } ->
            PortfolioCurrencyMaintenance.DisclaimerState.Hidden

        coins.any { it.maintenance == MaintenanceType.RATES } ->
            PortfolioCurrencyMaintenance.DisclaimerState.Hidden

        else -> PortfolioCurrencyMaintenance.DisclaimerState.Visible
    }

    private fun findMaintenanceType(
        currenciesInMaintenance: Map<String, CryptoMaintenanceResponse>?,
        currencyId: String
    ): MaintenanceType {
        val maintenanceItem = currenciesInMaintenance?.get(currencyId)
        return maintenanceItem.toMaintenanceType()
    }

    /**
     * Formats the absolute change with the caller's formatter and, when there is a positive
     * initial value, appends a percentage. For example, a change of 50 on 200 divides to 0.25,
     * then times 100 gives 25.
     */
    private fun formatChange(
        currency: Currency,
        initialValue: BigDecimal,
        change: BigDecimal,
        format: (BigDecimal, String, Int) -> String
    ): String {
        var changeString: String = format(
            change,
            currency.tickerOrCurrencyId,
            currency.decimalPlaces
        )
        // Skips a zero or negative base, which avoids dividing by zero for coins with no buy
        // price.
        if (initialValue > BigDecimal.ZERO) {
            // Six significant digits bound the quotient so that non-terminating results such as
            // 1/3 don't throw.
            val percentage = change.divide(initialValue, MathContext(6, RoundingMode.HALF_UP))
                .multiply(BigDecimal.valueOf(100))
            changeString = resources.getString(
                StringIds.value_change_with_percentage,
                changeString,
                percentage.formatPercent(currency.decimalPlaces)
            )
        }
        return changeString
    }

    private fun findGainLoss(
        cryptoCurrencyId: String,
        gainLossList: List<CryptoProfit>
    ): BigDecimal {
        // Case-insensitive, so "btc" and "BTC" match; the first match wins.
        val profit = gainLossList.firstOrNull {
            cryptoCurrencyId.equals(it.currency, ignoreCase = true)
        }
        return profit?.avgBuyPrice ?: BigDecimal.ZERO
    }

    /**
     * BigDecimal.compareTo ignores scale, so 0.00 counts as zero and is NEUTRAL.
     */
    private fun toChangeState(change: BigDecimal): ValueChangeView.ValueChangeState = when (change.compareTo(BigDecimal.ZERO)) {
        1 -> ValueChangeView.ValueChangeState.POSITIVE
        0 -> ValueChangeView.ValueChangeState.NEUTRAL
        else -> ValueChangeView.ValueChangeState.NEGATIVE
    }

    /**
     * Missing rates take precedence: a record with no rates is RATES even when it is not active,
     * and a missing record is NONE.
     */
    private fun CryptoMaintenanceResponse?.toMaintenanceType(): MaintenanceType = if (this != null) {
        if (!hasRates) MaintenanceType.RATES
        else if (isActive) MaintenanceType.COIN
        else MaintenanceType.NONE
    } else MaintenanceType.NONE

    /**
     * Pairs a UI row with the unformatted values that the summary methods total.
     */
    private data class DataHolder(
        val coinData: PortfolioCoinUiModel,
        val balanceCalculatedWithSellRate: BigDecimal,
        val balanceCalculatedWithAvgBuyRate: BigDecimal
    )
}
