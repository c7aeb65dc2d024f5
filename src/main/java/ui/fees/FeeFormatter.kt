/*
 * Turns a fee into display text by matching its concrete type and filling the matching string
 * resource with the percentage and currency values that type carries. Each currency amount is
 * formatted in the fee's own currency.
 */
package ui.fees

import android.content.res.Resources
import app.payment.Amount2
import activityresult.CurrencyFormatter
import activityresult.PercentFormatter
import payments.R

class FeeFormatter(private val resources: Resources) {

    private fun formatAmountFee(fee: Amount2.FlatAmount): String =
        resources.getString(
            R.string.fee_amount_format,
            CurrencyFormatter.formatCurrency(fee.value, fee.currency)
        )

    private fun formatPercentFee(fee: Amount2.LimitedAmount.SimpleAmount): String =
        resources.getString(R.string.fee_percent_format, PercentFormatter.formatPercent(fee.value))

    /**
     * Fills the max template with the percentage and maxAmount; format sends WithMaxAmount fees
     * here.
     */
    private fun formatPercentWithMinFee(fee: Amount2.LimitedAmount.WithMaxAmount): String =
        resources.getString(
            R.string.fee_percent_max_format,
            PercentFormatter.formatPercent(fee.value),
            CurrencyFormatter.formatCurrency(fee.maxAmount, fee.currency)
        )

    /**
     * Fills the min template with the percentage and minAmount; format sends WithMinAmount fees
     * here.
     */
    private fun formatPercentWithMaxFee(fee: Amount2.LimitedAmount.WithMinAmount): String =
        resources.getString(
            R.string.fee_percent_min_format,
            PercentFormatter.formatPercent(fee.value),
            CurrencyFormatter.formatCurrency(fee.minAmount, fee.currency)
        )

    /**
     * The range template gets three arguments in the order percentage, minimum, maximum, so its
     * placeholders must follow that order.
     */
    private fun formatRangeFee(fee: Amount2.LimitedAmount.WithMinMaxAmount): String =
        resources.getString(
            R.string.fee_percent_range_format,
            PercentFormatter.formatPercent(fee.value),
            CurrencyFormatter.formatCurrency(fee.minAmount, fee.currency),
            CurrencyFormatter.formatCurrency(fee.maxAmount, fee.currency)
        )

    /**
     * With no else branch, this when must cover every Amount2 subtype, so a new subtype will not
     * compile until it gets a branch here.
     */
    fun format(fee: Amount2) = when (fee) {
        is Amount2.FlatAmount ->
            formatAmountFee(fee)

        is Amount2.LimitedAmount.SimpleAmount ->
            formatPercentFee(fee)

        is Amount2.LimitedAmount.WithMinAmount ->
            formatPercentWithMaxFee(fee)

        is Amount2.LimitedAmount.WithMaxAmount ->
            formatPercentWithMinFee(fee)

        is Amount2.LimitedAmount.WithMinMaxAmount ->
            formatRangeFee(fee)
    }
}
