/*
 * Converts a fee configuration response into a PaymentAmount by its type string: FLAT gives a flat
 * amount that must have a currency, PERCENT gives a percentage variant, and any other type throws
 * IllegalArgumentException.
 */
package com.fenretia.wallet.alvivo.data.network.mapper

import app.payment.PaymentAmount
import com.fenretia.wallet.alvivo.api.data.network.model.FeeConfigurationResponse
import fee.mapping.FeeConfigurationMapper

internal class PaymentOptionFeeMapperImpl : FeeConfigurationMapper {

    override fun toFee(response: FeeConfigurationResponse): PaymentAmount {
        return when (response.type) {
            TYPE_FLAT -> PaymentAmount.Flat(
                value = response.value,
                currency = response.currency.validateCurrency()
            )

            TYPE_PERCENT -> response.mapPercentFee()
            else -> throw IllegalArgumentException("Unknown fee type:${response.type}")
        }
    }

    /**
     * A present minAmount gives WithMinAmount, which then needs a currency. Without it the result
     * is Simple, which carries only the value, so currency may be null in that case.
     */
    private fun FeeConfigurationResponse.mapPercentFee(): PaymentAmount.AmountVariant {
        return minAmount?.let {
            PaymentAmount.AmountVariant.WithMinAmount(
                value = this.value,
                minAmount = it,
                currency = this.currency.validateCurrency()
            )
        } ?: PaymentAmount.AmountVariant.Simple(this.value)
    }

    private fun String?.validateCurrency() = requireNotNull(this) { "Currency must not be null." }

    companion object {
        const val TYPE_FLAT = "FLAT"
        const val TYPE_PERCENT = "PERCENT"
    }

}
