/*
 * Forwards the receiver and every argument unchanged to the four-argument top-level functions, so
 * a null decimalPlaces or locale is passed through as null.
 */
package activityresult

import java.math.BigDecimal
import java.util.Locale

/**
 * Receiver forms of [formatCurrencyWithCode] and [formatCurrency], for callers that write
 * `amount.formatCurrencyWithCode(code, decimals)`.
 */
fun BigDecimal.formatCurrencyWithCode(
    currency: String,
    decimalPlaces: Int? = null,
    locale: Locale? = null,
): String = formatCurrencyWithCode(this, currency, decimalPlaces, locale)

fun BigDecimal.formatCurrency(
    currency: String,
    decimalPlaces: Int? = null,
    locale: Locale? = null,
): String = formatCurrency(this, currency, decimalPlaces, locale)

/**
 * Takes no currency argument and passes only the receiver, decimalPlaces and locale.
 */
fun BigDecimal.formatPercent(
    decimalPlaces: Int? = null,
    locale: Locale? = null,
): String = formatPercent(this, decimalPlaces, locale)
