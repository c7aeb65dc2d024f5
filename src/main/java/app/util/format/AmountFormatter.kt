/*
 * Formats a BigDecimal with an exact number of fraction digits, no grouping separators and English
 * symbols.
 */
package app.util.format

import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Locale

fun formatAmount(
    amount: BigDecimal,
    decimalPlaces: Int?,
): String {
    // When decimalPlaces is null, the amount's own scale is used, so 12.50 stays "12.50".
    val places = decimalPlaces ?: amount.scale()

    val formatter = NumberFormat.getInstance(Locale.ENGLISH).apply {
        minimumFractionDigits = places
        maximumFractionDigits = places
        isGroupingUsed = false
    }

    return formatter.format(amount)
}
