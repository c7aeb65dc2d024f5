/*
 * Formats money, treating a null amount as zero and a null currency as empty, with two decimals by
 * default.
 */
package app.util

import activityresult.CurrencyFormatter
import java.math.BigDecimal

fun formatAmount(
    amount: BigDecimal?,
    currency: String?,
    decimalPlaces: Int = 2,
): String =
    CurrencyFormatter.formatCurrency(
        amount ?: BigDecimal.ZERO,
        currency ?: "",
        decimalPlaces,
    )
