/*
 * Turns a PaymentAmount fee into display text for the FeeFormatter interface. format picks a
 * branch by amount variant, and each branch fills the same fee template from resources with either
 * a currency amount, a percentage, or a percentage followed by a detail string that holds the
 * minimum amount.
 */
package fees.format

import activityresult.CurrencyFormatter
import activityresult.PercentFormatter
import android.content.res.Resources
import app.carddetails.FeeStringIds
import app.payment.PaymentAmount
import app.payment.PaymentAmount.AmountVariant.Simple as SimpleAmount
import app.payment.PaymentAmount.AmountVariant.WithMinAmount
import fee.mapping.FeeFormatter

class FeeTextFormatter(private val resources: Resources) : FeeFormatter {

    private fun formatAmountFee(fee: PaymentAmount.Flat) =
        resources.getString(
            FeeStringIds.feeTemplate,
            CurrencyFormatter.formatCurrency(fee.value, fee.currency)
        )

    private fun formatPercentageFee(fee: SimpleAmount) =
        resources.getString(FeeStringIds.feeTemplate, PercentFormatter.formatPercent(fee.value))

    /**
     * The detail string is resolved first and joined to the percentage with one space, and the
     * joined text fills the template's single argument.
     */
    private fun formatCombinedFee(fee: WithMinAmount) =
        resources.getString(
            FeeStringIds.feeTemplate,
            PercentFormatter.formatPercent(fee.value) + " " +
                    resources.getString(
                        FeeStringIds.feeDetail,
                        CurrencyFormatter.formatCurrency(fee.minAmount, fee.currency)
                    )
        )

    override fun format(fee: PaymentAmount) =
        when (fee) {
            is PaymentAmount.Flat -> formatAmountFee(fee)
            is SimpleAmount -> formatPercentageFee(fee)
            is WithMinAmount -> formatCombinedFee(fee)
        }
}
