/*
 * Turns a preview fee configuration response into an Amount2 value, with an optional maximum bound
 * as well as a minimum. toPreviewFee switches on the type string, and PERCENT goes to
 * buildPercentFee. That method picks one of four LimitedAmount shapes from which bounds are
 * present. Each shape builder validates only the fields it stores, so a missing currency fails
 * only for shapes that hold one.
 */
package com.fenretia.wallet.alvivo.data.network.mapper

import app.payment.Amount2 as Amount
import androidx.annotation.VisibleForTesting
import com.fenretia.wallet.alvivo.api.data.network.model.PreviewFeeConfigurationResponse
import fee.mapping.PreviewFeeConfigurationMapper
import java.math.BigDecimal

internal class PreviewPaymentFeeMapperImpl : PreviewFeeConfigurationMapper {

    override fun toPreviewFee(response: PreviewFeeConfigurationResponse): Amount {
        return when (response.type) {
            FLAT_TYPE -> Amount.FlatAmount(
                value = response.value,
                currency = response.currency.validateCurrency()
            )

            PERCENT_TYPE -> response.buildPercentFee()
            else -> throw IllegalArgumentException("$UNKNOWN_TYPE_EXCEPTION_MESSAGE${response.type}")
        }
    }

    /**
     * Example: min 1 and max 5 give WithMinMaxAmount, max 5 alone gives WithMaxAmount, and no
     * bounds give SimpleAmount, which ignores currency entirely.
     */
    private fun PreviewFeeConfigurationResponse.buildPercentFee(): Amount.LimitedAmount {
        // Reading each bound once into a local lets the checks below smart-cast them to non-null.
        val min = minAmount
        val max = maxAmount

        return when {
            min != null && max != null -> getMinMaxAmount(min, max)
            min != null -> getMinAmount(min)
            max != null -> getMaxAmount(max)
            else -> getDefaultAmount()
        }
    }

    /**
     * The parameters are nullable even though the caller has already checked both, so
     * validateAmount checks them again. A null currency throws IllegalArgumentException here, as
     * it does in every bounded shape.
     */
    private fun PreviewFeeConfigurationResponse.getMinMaxAmount(min: BigDecimal?, max: BigDecimal?) =
        Amount.LimitedAmount.WithMinMaxAmount(
            value = this.value,
            minAmount = min.validateAmount(),
            maxAmount = max.validateAmount(),
            currency = this.currency.validateCurrency()
        )

    private fun PreviewFeeConfigurationResponse.getMinAmount(min: BigDecimal) =
        Amount.LimitedAmount.WithMinAmount(
            value = this.value,
            minAmount = min.validateAmount(),
            currency = this.currency.validateCurrency()
        )

    private fun PreviewFeeConfigurationResponse.getMaxAmount(max: BigDecimal) =
        Amount.LimitedAmount.WithMaxAmount(
            value = this.value,
            maxAmount = max.validateAmount(),
            currency = this.currency.validateCurrency()
        )

    private fun PreviewFeeConfigurationResponse.getDefaultAmount() =
        Amount.LimitedAmount.SimpleAmount(
            value = this.value
        )

    private fun BigDecimal?.validateAmount() =
        requireNotNull(this) { "Amount must not be null." }

    private fun String?.validateCurrency() =
        requireNotNull(this) { "Currency must not be null." }

    companion object {
        @VisibleForTesting
        const val FLAT_TYPE = "FLAT"

        @VisibleForTesting
        const val PERCENT_TYPE = "PERCENT"

        /**
         * The type value is appended directly after this text.
         */
        @VisibleForTesting
        const val UNKNOWN_TYPE_EXCEPTION_MESSAGE = "Unknown fee type: "
    }
}
