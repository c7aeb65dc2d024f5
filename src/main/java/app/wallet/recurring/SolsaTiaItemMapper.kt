/*
 * Builds one SolsaTiaUiModel per CryptoSolsaTia, in input order, with labels from string
 * resources. Each item is matched to its crypto currency. Its period label is resolved once and
 * reused in both the frequency text and a recurrence description that nests one formatted resource
 * inside another. Unknown period types are reported to the crash tracker and yield empty text
 * rather than an exception.
 */
package app.wallet.recurring

import analytics.Logger2 as CrashTracker
import android.content.res.Resources
import activityresult.CurrencyFormatter
import app.fxrate.StringIds
import com.fenretia.wallet.commons.api.model.Currency
import com.fenretia.wallet.crypto.data.network.model.CryptoSolsaTia
import com.fenretia.wallet.crypto.ui.common.util.BigDecimalFormatter
import com.fenretia.wallet.gui.utils.CurrencyMapper
import solsatia.CryptoSolsaTiaUiModel as SolsaTiaUiModel
import session.DateFormatter as DateTimeHelper
import session.DateTimePattern
import java.math.BigDecimal
import java.util.Calendar

class SolsaTiaItemMapper(
    private val resources: Resources,
    private val crashTracker: CrashTracker,
    private val bigDecimalFormatter: BigDecimalFormatter,
    private val localizedDateTimeHelper: DateTimeHelper
) {
    fun toItems(
        cryptoRecurringOrders: List<CryptoSolsaTia>,
        baseWalletAccountCurrency: Currency,
        cryptoCurrencies: List<Currency>
    ): List<SolsaTiaUiModel> {
        // first throws NoSuchElementException when cryptoCurrencies holds no currency whose id
        // equals the item's cryptoCurrency, and that aborts the whole mapping.
        return cryptoRecurringOrders.map { cryptoSolsaTia ->
            val cryptoCurrency =
                cryptoCurrencies.first { currency ->
                    cryptoSolsaTia.cryptoCurrency == currency.id
                }
            // Resolved once per item, so an unknown period type is logged only once for that item.
            val period = getPeriodLabel(cryptoSolsaTia.periodType)

            // day keeps the raw periodDay number, e.g. "3", even where the recurrence text shows
            // the name from getPeriodDayName.
            SolsaTiaUiModel(
                id = cryptoSolsaTia.id,
                iconResId = CurrencyMapper.getIconResIdForCurrency(cryptoSolsaTia.cryptoCurrency),
                frequency = resources.getString(StringIds.recurringFrequency, period),
                infoText = formatRecurrence(
                    cryptoSolsaTia,
                    baseWalletAccountCurrency,
                    cryptoCurrency,
                    period
                ),
                buyAmount = formatCurrencyAmount(cryptoSolsaTia, baseWalletAccountCurrency),
                accumulatedAmount = cryptoSolsaTia.accumulatedCrypto,
                formattedAccumulatedAmount =
                    formatAmount(
                        cryptoSolsaTia.accumulatedCrypto,
                        cryptoCurrency.decimalPlaces
                    ),
                nextExecutionTime = formatNextExecution(cryptoSolsaTia.nextExecutionTime),
                cryptoCurrency = cryptoCurrency,
                isActive = cryptoSolsaTia.isActive,
                day = cryptoSolsaTia.periodDay.toString()
            )
        }
    }

    /**
     * MONTHLY shows the day number, so periodDay 15 gives "15". Any other type, including an
     * unknown one, goes through getPeriodDayName.
     */
    private fun formatFrequency(solsaTia: CryptoSolsaTia): String = when {
        solsaTia.periodType == "MONTHLY" -> solsaTia.periodDay.toString()
        else -> getPeriodDayName(solsaTia.periodDay)
    }

    /**
     * Only 1 through 7 have a name. Any other value, such as 15 on a weekly item, yields an empty
     * string without logging.
     */
    private fun getPeriodDayName(periodDay: Int): String = when (periodDay) {
        1 -> resources.getString(StringIds.periodDay1)
        2 -> resources.getString(StringIds.periodDay2)
        3 -> resources.getString(StringIds.periodDay3)
        4 -> resources.getString(StringIds.periodDay4)
        5 -> resources.getString(StringIds.periodDay5)
        6 -> resources.getString(StringIds.periodDay6)
        7 -> resources.getString(StringIds.periodDay7)
        else -> ""
    }

    /**
     * Passes decimalPlaces for both of the formatter's numeric arguments, then wraps the result in
     * the accumulated-amount resource.
     */
    private fun formatAmount(amount: BigDecimal, decimalPlaces: Int): String =
        resources.getString(
            StringIds.accumulatedCryptoAmount,
            bigDecimalFormatter.format(amount, decimalPlaces, decimalPlaces)
        )

    /**
     * Matching is exact and case-sensitive, so "monthly" falls to the else branch, which logs a
     * RuntimeException and returns an empty label.
     */
    private fun getPeriodLabel(periodType: String): String = when (periodType) {
        "MONTHLY" -> resources.getString(StringIds.periodMonthly)
        "WEEKLY" -> resources.getString(StringIds.periodWeekly)
        "BIWEEKLY" -> resources.getString(StringIds.periodBiweekly)
        else -> "".also {
            crashTracker.logError(RuntimeException("Unknown value for reserve period type."))
        }
    }

    /**
     * The inner recurrence-period string combines the period label with formatFrequency's output.
     * The outer string combines the crypto ticker, the formatted funds and that inner text.
     */
    private fun formatRecurrence(
        cryptoSolsaTia: CryptoSolsaTia,
        baseWalletAccountCurrency: Currency,
        cryptoCurrency: Currency,
        period: String
    ): String =
        resources.getString(
            StringIds.recurrenceDescription,
            cryptoCurrency.tickerOrCurrencyId,
            formatCurrencyAmount(cryptoSolsaTia, baseWalletAccountCurrency),
            resources.getString(
                StringIds.recurrencePeriod,
                period,
                formatFrequency(cryptoSolsaTia)
            )
        )

    /**
     * Used for both buyAmount and the recurrence text, and formats funds in the base account
     * currency, not the crypto currency.
     */
    private fun formatCurrencyAmount(
        cryptoSolsaTia: CryptoSolsaTia,
        currency: Currency
    ): String = CurrencyFormatter.formatCurrency(
        cryptoSolsaTia.funds,
        currency.tickerOrCurrencyId,
        currency.decimalPlaces
    )

    /**
     * A missing next execution time shows the fallback resource text, unlike the empty string from
     * the transaction mapper.
     */
    private fun formatNextExecution(nextExecutionTime: Calendar?): String =
        nextExecutionTime?.let {
            localizedDateTimeHelper.formatDate(
                it,
                DateTimePattern.SHORT_DATE
            )
        } ?: resources.getString(StringIds.nextExecutionFallback)
}
