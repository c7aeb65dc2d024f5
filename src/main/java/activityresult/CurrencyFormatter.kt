package activityresult

import java.math.BigDecimal
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

/**
 * Formats a decimal with the specified [decimalPlaces] or the number of decimal places of the [amount]'s exact value.
 */
fun formatDecimal(
    amount: BigDecimal,
    decimalPlaces: Int? = null,
    locale: Locale? = null,
): String {
    // Scale drives the digits: BigDecimal("12.50") has scale 2, so Locale.US prints "12.50".
    val finalDecimalPlaces = decimalPlaces ?: amount.scale()
    val numberFormat = NumberFormat.getInstance(locale ?: Locale.getDefault())
    numberFormat.minimumFractionDigits = finalDecimalPlaces
    numberFormat.maximumFractionDigits = finalDecimalPlaces
    return numberFormat.format(amount)
}

/**
 * Formats [amount] as a plain number prefixed by [currency] and a non-breaking space.
 */
fun formatCurrencyWithCode(
    amount: BigDecimal,
    currency: String,
    decimalPlaces: Int? = null,
    locale: Locale? = null,
): String {
    val finalDecimalPlaces = decimalPlaces ?: amount.scale()
    val numberFormat = NumberFormat.getInstance(locale ?: Locale.getDefault())
    numberFormat.minimumFractionDigits = finalDecimalPlaces
    numberFormat.maximumFractionDigits = finalDecimalPlaces
    return "$currency\u00A0${numberFormat.format(amount)}".trim()
}

/**
 * Formats a decimal with the specified [decimalPlaces] or the number of decimal places of the [amount]'s exact value.
 * If currency is an ISO 4217 currency code it will be formatted accordingly.
 * Otherwise, it falls back to [formatCurrencyWithCode].
 */
fun formatCurrency(
    amount: BigDecimal,
    currency: String,
    decimalPlaces: Int? = null,
    locale: Locale? = null,
): String {
    val finalDecimalPlaces = decimalPlaces ?: amount.scale()
    // Currency.getInstance throws for codes that are not ISO 4217; runCatching turns that into
    // null so the code-prefixed fallback is used.
    val jCurrency = runCatching { Currency.getInstance(currency) }.getOrNull()
    return jCurrency?.let {
        // The locale decides the symbol position and spacing, e.g. "$1.50" for Locale.US.
        val numberFormat = NumberFormat.getCurrencyInstance(locale ?: Locale.getDefault())
        // Setting the currency after creation swaps the symbol but keeps the locale's layout.
        numberFormat.currency = it
        // Fraction digits are set after the currency, because assigning the currency resets them
        // to its default digit count.
        numberFormat.minimumFractionDigits = finalDecimalPlaces
        numberFormat.maximumFractionDigits = finalDecimalPlaces
        numberFormat.format(amount).trim().replace("\u200F", "") // Hack for a strange right-to-left character
    } ?: formatCurrencyWithCode(amount, currency, decimalPlaces, locale)
}

/**
 * Gives "," for Locale.GERMANY and "." for Locale.US.
 */
fun getDecimalSeparator2(locale: Locale = Locale.getDefault()): String =
    DecimalFormatSymbols
        .getInstance(locale)
        .decimalSeparator
        .toString()

/**
 * The functions above, for callers that call them through CurrencyFormatter.
 */
object CurrencyFormatter {
    fun formatDecimal(amount: BigDecimal, decimalPlaces: Int? = null, locale: Locale? = null): String =
        activityresult.formatDecimal(amount, decimalPlaces, locale)

    fun formatCurrencyWithCode(amount: BigDecimal, currency: String, decimalPlaces: Int? = null, locale: Locale? = null): String =
        activityresult.formatCurrencyWithCode(amount, currency, decimalPlaces, locale)

    fun formatCurrency(amount: BigDecimal, currency: String, decimalPlaces: Int? = null, locale: Locale? = null): String =
        activityresult.formatCurrency(amount, currency, decimalPlaces, locale)

    fun getDecimalSeparator2(locale: Locale = Locale.getDefault()): String = activityresult.getDecimalSeparator2(locale)

    /**
     * The amount followed by [postfix] ("250.00 EUR"). With [stripTrailingZerosLimit] the amount shows at most that many
     * decimals, trailing zeros dropped; without it, the amount's own scale.
     */
    fun formatWithPostfix(amount: BigDecimal, postfix: String, stripTrailingZerosLimit: Int? = null): String {
        val decimals = stripTrailingZerosLimit?.let { minOf(it, amount.stripTrailingZeros().scale().coerceAtLeast(0)) }
        return "${activityresult.formatDecimal(amount, decimals)} $postfix"
    }
}
