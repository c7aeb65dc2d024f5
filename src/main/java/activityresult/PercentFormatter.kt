package activityresult

import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Locale

/**
 * Formats a decimal in percentage with the specified [decimalPlaces] or the number of decimal places
 * of the [amount]'s exact value.
 */
fun formatPercent(
    amount: BigDecimal,
    decimalPlaces: Int? = null,
    locale: Locale? = null,
): String {
    val finalDecimalPlaces = decimalPlaces ?: amount.scale()
    val numberFormat = NumberFormat.getPercentInstance(locale ?: Locale.getDefault())
    numberFormat.minimumFractionDigits = finalDecimalPlaces
    numberFormat.maximumFractionDigits = finalDecimalPlaces
    // The percent format multiplies by 100, so 12.5 becomes 0.125 and prints "12.5%". Dividing by
    // 100 always terminates, so divide() without a MathContext can't throw.
    return numberFormat.format(amount.divide(BigDecimal("100"))) // percentage is supposed to be multiplied before formatting!
}

/**
 * The same formatter as an object, for callers that write `PercentFormatter.formatPercent(...)`.
 */
object PercentFormatter {
    fun formatPercent(amount: BigDecimal, decimalPlaces: Int? = null, locale: Locale? = null): String =
        activityresult.formatPercent(amount, decimalPlaces, locale)
}
