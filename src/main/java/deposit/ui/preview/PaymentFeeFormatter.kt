/*
 * Formats a fee configuration into one display sentence by picking a format string for each fee
 * shape and filling it with a percent and any currency limits.
 */
package deposit.ui.preview

import activityresult.CurrencyFormatter
import activityresult.PercentFormatter
import android.content.res.Resources
import app.payment.Amount2
import app.res3.StyleIds

class PaymentFeeFormatter(private val resources: Resources) {
    fun formatFee(fee: Amount2): String {
        // Method names don't follow the shapes they serve: WithMinAmount goes to
        // formatFeeCombined, WithMaxAmount to formatFeeRange and WithMinMaxAmount to
        // formatFeeOther.
        return when (fee) {
            is Amount2.FlatAmount -> formatFeeFixed(fee)
            is Amount2.LimitedAmount.SimpleAmount -> formatFeePercent(fee)
            is Amount2.LimitedAmount.WithMinAmount -> formatFeeCombined(fee)
            is Amount2.LimitedAmount.WithMaxAmount -> formatFeeRange(fee)
            is Amount2.LimitedAmount.WithMinMaxAmount -> formatFeeOther(fee)
        }
    }

    /**
     * A flat fee shows only a currency amount; no decimalPlaces is passed, so CurrencyFormatter's
     * two-argument form decides the precision.
     */
    private fun formatFeeFixed(amount: Amount2.FlatAmount): String =
        resources.getString(
            StyleIds.styleResU3,
            CurrencyFormatter.formatCurrency(amount.value, amount.currency)
        )

    /**
     * A percent with no limits.
     */
    private fun formatFeePercent(amount: Amount2.LimitedAmount.SimpleAmount): String =
        resources.getString(StyleIds.styleResV3, PercentFormatter.formatPercent(amount.value))

    private fun formatFeeRange(amount: Amount2.LimitedAmount.WithMaxAmount): String =
        resources.getString(
            StyleIds.styleResW3,
            PercentFormatter.formatPercent(amount.value),
            CurrencyFormatter.formatCurrency(amount.maxAmount, amount.currency)
        )

    private fun formatFeeCombined(amount: Amount2.LimitedAmount.WithMinAmount): String =
        resources.getString(
            StyleIds.styleResX3,
            PercentFormatter.formatPercent(amount.value),
            CurrencyFormatter.formatCurrency(amount.minAmount, amount.currency)
        )

    /**
     * Arguments go in as percent, then minimum, then maximum, with both limits in the fee's own
     * currency.
     */
    private fun formatFeeOther(amount: Amount2.LimitedAmount.WithMinMaxAmount): String =
        resources.getString(
            StyleIds.styleResY3,
            PercentFormatter.formatPercent(amount.value),
            CurrencyFormatter.formatCurrency(amount.minAmount, amount.currency),
            CurrencyFormatter.formatCurrency(amount.maxAmount, amount.currency)
        )
}
