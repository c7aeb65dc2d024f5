/*
 * Formats a signed amount as currency text in three tiers picked by magnitude: below 1 with the
 * currency's own decimals, below one million rounded to whole units, and from one million up as
 * millions with three decimals wrapped in a string resource. The sign is stripped before
 * formatting and added back as a leading minus.
 */
package analytics.ui.mapper

import activityresult.CurrencyFormatter
import android.content.res.Resources
import app.analytics.StringRes2
import java.math.BigDecimal
import java.math.RoundingMode

class AmountFormatter(private val resources: Resources) {

    private val million = BigDecimal.valueOf(1_000_000)

    private fun formatMillions(amount: BigDecimal, currencyId: String): String {
        return resources.getString(StringRes2.D,formatMillionValue(amount, currencyId))
    }

    /**
     * Example: 2,345,678 / 1,000,000 = 2.345678, rounded HALF_UP to 2.346.
     */
    private fun formatMillionValue(amount: BigDecimal, currencyId: String): String =
        CurrencyFormatter.formatCurrency(amount.divide(million, 3, RoundingMode.HALF_UP), currencyId, 3)

    /**
     * The tier is picked before rounding, so 999,999.6 is shown here as 1,000,000 rather than in
     * millions.
     */
    private fun formatWhole(amount: BigDecimal, currencyId: String): String =
        CurrencyFormatter.formatCurrency(amount.setScale(0, RoundingMode.HALF_UP), currencyId, 0)

    private fun formatFraction(amount: BigDecimal, currencyId: String, currencyDecimalPlaces: Int): String =
        CurrencyFormatter.formatCurrency(amount, currencyId, currencyDecimalPlaces)

    private fun BigDecimal.signPrefix(): String =
        if (this < BigDecimal.ZERO) "-" else ""

    fun format(amount: BigDecimal, currencyId: String, currencyDecimalPlaces: Int): String {
        val absValue = amount.abs()
        val formattedAbs = when {
            // Example: -1,500,000 has abs 1,500,000, takes the millions tier and becomes "-" plus
            // the resource text holding 1.500; zero takes this tier and gets no minus.
            absValue < BigDecimal.ONE -> formatFraction(absValue, currencyId, currencyDecimalPlaces)
            absValue < million -> formatWhole(absValue, currencyId)
            else -> formatMillions(absValue, currencyId)
        }
        return "${amount.signPrefix()}$formattedAbs"
    }
}
