/*
 * Turns a withdraw preview model into the display strings of a WithdrawConfirmation. The map
 * method gathers every field itself. It hands the icon, the processing days and the configured fee
 * text to the injected formatters. Amounts, the exchange rate and the FX factor go through the
 * private helpers. The class keeps no state beyond its collaborators, so map can be called
 * repeatedly in any order.
 */
package com.fenretia.wallet.withdraw.ui.confirmation.mapper

import Resources2.StringResources
import activityresult.formatCurrency
import activityresult.formatPercent
import android.content.res.Resources
import androidx.annotation.VisibleForTesting
import ui.fees.FeeFormatter
import withdraw.ui.WithdrawIconResolver
import java.math.BigDecimal
import withdraw.preview.WithdrawPreviewUiModel
import processing.time.ProcessingTimeFormatter
import app.withdraw2.WithdrawConfirmation

class WithdrawConfirmationUiMapper(private val resources: Resources,
                                   private val withdrawOptionIconMapper: WithdrawIconResolver,
                                   private val paymentOptionFeeMapper: FeeFormatter,
                                   private val withdrawDaysForProcessingUiMapper: ProcessingTimeFormatter) {

    /**
     * Every customer-side amount uses feeCurrencyId with the customer decimal places; the total is
     * amount plus displayFeeAmount before formatting, e.g. 100 plus a 2.50 fee gives 102.50.
     */
    fun map(data: WithdrawPreviewUiModel): WithdrawConfirmation {
        val icon = withdrawOptionIconMapper.iconResource(data.withdrawOption)
        val daysForProcessing = withdrawDaysForProcessingUiMapper.formatDays(data.daysForProcessing)

        val withdrawAmount = formatCurrency(data.amount,
            data.feeCurrencyId,
            data.customerCurrencyDecimalPlaces)

        val conversionAmount = formatConvertedAmount(data.amount,
            data.convertedAmount,
            data.feeCurrencyId,
            data.customerCurrencyDecimalPlaces,
            data.processingCurrencyId,
            data.processingCurrencyDecimalPlaces)
        val withdrawFee = formatCurrency(data.displayFeeAmount,
            data.feeCurrencyId,
            data.customerCurrencyDecimalPlaces)
        val withdrawPlusFees = formatCurrency(data.amount + data.displayFeeAmount,
            data.feeCurrencyId,
            data.customerCurrencyDecimalPlaces)
        val createDate = data.createDate
        val fxFactor = formatFxFactor(data.fxFactor)
        // Exchange rate and FX factor are always computed, even when no conversion takes place;
        // formatFxFactor yields an empty string for a missing factor.
        val fxRate = formatExchangeRate(data)
        val feeDescription = feeDescription(data)

        return WithdrawConfirmation(
            icon = icon,
            maxBusinessDays = daysForProcessing,
            amount = withdrawAmount,
            amountWithdrawn = conversionAmount,
            fee = withdrawFee,
            feeTooltip = feeDescription,
            totalAmount = withdrawPlusFees,
            createDate = createDate,
            fxFee = fxFactor,
            fxConversion = fxRate
        )
    }

    /**
     * The customer-currency amount is always present; the processing-currency figure is appended
     * in parentheses only when a real conversion applies.
     */
    private fun formatConvertedAmount(amount: BigDecimal,
                                      convertedAmount: BigDecimal,
                                      customerCurrencyId: String,
                                      customerCurrencyDecimalPlaces: Int,
                                      processingCurrencyId: String,
                                      processingCurrencyDecimalPlaces: Int
    ): String {
        val formattedCustomerAmount = formatCurrency(amount,
            customerCurrencyId,
            customerCurrencyDecimalPlaces)

        // Currency ids are compared ignoring case, and compareTo is used so that a zero of any
        // scale (0 or 0.00) counts as no conversion; e.g. 100 converted to 108 in another currency
        // becomes the customer amount followed by the 108 in brackets.
        return if (!customerCurrencyId.equals(processingCurrencyId, true) && convertedAmount.compareTo(BigDecimal.ZERO) != 0) {
            val formattedConvertedAmount = formatCurrency(convertedAmount,
                processingCurrencyId,
                processingCurrencyDecimalPlaces)

            "$formattedCustomerAmount ($formattedConvertedAmount)"
        } else {
            formattedCustomerAmount
        }
    }

    /**
     * A fee configuration takes precedence; otherwise the optional fee description fills the
     * string resource with "<percentage>%" and the formatted minimum amount, and the result is
     * null when both are absent.
     */
    private fun feeDescription(data: WithdrawPreviewUiModel): String? {
        return if (data.feeConfiguration != null) {
            paymentOptionFeeMapper.format(data.feeConfiguration)
        } else {
            data.feeDescription?.let {
                resources.getString(StringResources.withdraw_confirmation_fee_description,
                    "${it.percentage}%",
                    formatCurrency(it.minAmount, data.feeCurrencyId, data.customerCurrencyDecimalPlaces))
            }
        }
    }

    private fun formatExchangeRate(data: WithdrawPreviewUiModel): String {
        // Decimal places are not passed here, so both sides use formatCurrency's own default
        // precision: one unit of customer currency against displayFxRate in the processing
        // currency.
        val customerAmount = formatCurrency(BigDecimal.ONE, data.feeCurrencyId)
        val convertedAmount = formatCurrency(data.displayFxRate, data.processingCurrencyId)
        return "$customerAmount = $convertedAmount"
    }

    private fun formatFxFactor(fxFactor: BigDecimal?): String {
        // Null and any zero value give an empty string instead of a "0%" label; compareTo ignores
        // scale, so 0.00 also counts as zero.
        return if (fxFactor != null && fxFactor.compareTo(BigDecimal.ZERO) != 0) {
            resources.getString(StringResources.payment_options_fx_factor, formatPercent(fxFactor, PERCENT_DECIMAL_PLACES))
        } else ""
    }

    companion object {
        /**
         * Precision of the FX factor percentage; visible to tests so they can build expected
         * strings.
         */
        @VisibleForTesting
        const val PERCENT_DECIMAL_PLACES = 2
    }
}
