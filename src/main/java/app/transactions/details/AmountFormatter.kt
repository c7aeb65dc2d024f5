/*
 * Turns transaction amounts, dates and rates into display strings. formatAmount swaps the amount's
 * currency for its entry in the tickers map, falling back to the raw code, and hands the value and
 * that code to formatCurrency. Both rate formatters build two amounts and put their formatted
 * strings into the rateFormat resource. They apply decimalPlaces only to the second, quote side.
 * Null inputs give an empty string instead of throwing.
 */
package app.transactions.details

import activityresult.formatCurrency
import android.content.res.Resources
import com.fenretia.wallet.transactions.data.network.model.Amount
import com.fenretia.wallet.transactions.data.network.model.EvmeBexRate
import com.fenretia.wallet.transactions.data.network.model.ExchangeRate
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import resources2.StringIds

object AmountFormatter {

internal fun formatAmount(amount: Amount?, decimalPlaces: Int? = null, tickers: Map<String, String>): String {
    // A currency missing from tickers is shown as its own code, so with an empty map "USD" stays
    // "USD". A null amount gives an empty code.
    val currencyCode = amount?.let { tickers[it.currency] ?: it.currency } ?: ""
    // When the value is null, only the currency code is returned, so a null amount yields an empty
    // string.
    return amount?.value?.let { formatCurrency(it, currencyCode, decimalPlaces) } ?: currencyCode
}

internal fun formatDate(calendar: Calendar?): String {
    return calendar?.let {
        // The pattern uses the device locale, so the month abbreviation changes with the language.
        // A new formatter is built on each call.
        SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(it.time)
    } ?: ""
}

internal fun formatEvmeBexRate(
    evmeBexRate: EvmeBexRate?,
    res: Resources,
    tickers: Map<String, String>,
    decimalPlaces: Int? = null
): String = if (evmeBexRate != null) {

    // stripTrailingZeros turns a value such as 1.500 into 1.5 before formatting. The base side
    // gets no decimalPlaces, so only the quote side is rounded.
    val baseAmount = Amount(
        currency = evmeBexRate.baseCurrency,
        value = evmeBexRate.baseAmount.stripTrailingZeros()
    )
    val quoteAmount = Amount(
        currency = evmeBexRate.quoteCurrency,
        value = evmeBexRate.quoteAmount.stripTrailingZeros()
    )
    res.getString(
        StringIds.rateFormat,
        formatAmount(amount = baseAmount, tickers = tickers),
        formatAmount(amount = quoteAmount, decimalPlaces = decimalPlaces, tickers = tickers)
    )

} else {
    ""
}

internal fun formatExchangeRate(
    exchangeRate: ExchangeRate?,
    res: Resources,
    decimalPlaces: Int? = null,
    tickers: Map<String, String>
): String = if (exchangeRate != null) {
    res.getString(
        StringIds.rateFormat,
        formatAmount(Amount(value = BigDecimal.ONE, currency = exchangeRate.fromCurrency), tickers = tickers),
        formatAmount(Amount(value = exchangeRate.rate, currency = exchangeRate.toCurrency), decimalPlaces = decimalPlaces, tickers = tickers)
    )
} else {
    ""
}

/** The receiver form of formatAmount, as the crypto and exchange mappers call it. */
@JvmName("formatAmountOf")
internal fun Amount?.formatAmount(decimalPlaces: Int? = null, tickers: Map<String, String>): String =
    formatAmount(this, decimalPlaces, tickers)

/** The receiver form of formatExchangeRate. */
@JvmName("formatExchangeRateOf")
internal fun ExchangeRate?.formatExchangeRate(res: Resources, decimalPlaces: Int? = null, tickers: Map<String, String>): String =
    formatExchangeRate(this, res, decimalPlaces, tickers)
}
