/*
 * Turns a fee configuration into display text. formatFee picks a formatter by the FeeConfiguration
 * subtype: flat fees show as one currency amount or a currency range, and tiered fees show as one
 * percent or a percent range. The min-amount tier adds a minimum-fee sentence after the percent
 * text, and every result is built from string resource templates.
 */
package com.fenretia.wallet.deposit.ui.common.mapper

import activityresult.formatCurrency
import activityresult.formatPercent
import android.content.res.Resources
import deposit6.FeeConfiguration
import java.math.BigDecimal
import resources.StringIds

class PaymentGroupFeeMapper(private val resources: Resources) {

    private fun formatFlatFee(fee: FeeConfiguration.Flat): String =
        with(fee) {
            val formattedLowerBound = formatCurrency(lowerBound, currency)
            val formattedUpperBound = formatCurrency(upperBound, currency)

            // compareTo ignores scale, so 5.0 and 5.00 count as the same bound and are shown once.
            if (lowerBound.compareTo(upperBound) == 0) {
                resources.getString(StringIds.pt_upload_cc_fee_amount_text, formattedLowerBound)
            } else {
                val range = "$formattedLowerBound - $formattedUpperBound"
                resources.getString(StringIds.pt_upload_cc_fee_amount_text, range)
            }
        }

    private fun formatRangeFee(fee: FeeConfiguration.TieredFeeConfiguration.Simple): String =
        formatAmountRange(fee.lowerBound, fee.upperBound)

    /**
     * Equal bounds show one value through formatPercent. Otherwise the bounds print as raw
     * BigDecimal text joined by a hyphen, and "%" is passed as its own template argument, so 1.5
     * and 3 give "1.5-3" plus "%". BigDecimal text keeps scale, so 1.50 prints as "1.50".
     */
    private fun formatAmountRange(lowerBound: BigDecimal, upperBound: BigDecimal): String =
        if (lowerBound.compareTo(upperBound) == 0) {
            resources.getString(StringIds.pt_upload_cc_fee_amount_text, formatPercent(lowerBound))
        } else {
            val range = "$lowerBound-$upperBound"
            resources.getString(StringIds.pt_upload_cc_fee_range_percent_text, range, "%")
        }

    /**
     * The minimum uses the fee's own currency and follows the percent text after a single space.
     */
    private fun formatPercentageFee(fee: FeeConfiguration.TieredFeeConfiguration.WithMinAmount): String {
        val formattedMinAmount = formatCurrency(fee.minAmount, fee.currency)
        val minFeeDescription = resources.getString(StringIds.pt_upload_cc_fee_min_text, formattedMinAmount)

        return "${formatAmountRange(fee.lowerBound, fee.upperBound)} $minFeeDescription"
    }

    fun formatFee(fee: FeeConfiguration): String = when (fee) {
        is FeeConfiguration.Flat -> formatFlatFee(fee)
        is FeeConfiguration.TieredFeeConfiguration.Simple -> formatRangeFee(fee)
        is FeeConfiguration.TieredFeeConfiguration.WithMinAmount -> formatPercentageFee(fee)
        is FeeConfiguration.NoFeeConfiguration -> resources.getString(StringIds.pt_upload_cc_fee_no_fee_text)
    }
}
