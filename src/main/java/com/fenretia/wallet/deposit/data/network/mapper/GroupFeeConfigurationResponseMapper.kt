/*
 * Converts a fee configuration response into a FeeConfiguration by switching on its type string,
 * and an unrecognised type throws IllegalArgumentException with the type appended to the message.
 * A percent response becomes a tiered configuration, and the variant depends on whether a minimum
 * amount is present; a flat response needs both bounds and a currency. Missing required fields
 * fail through requireNotNull instead of getting defaults.
 */
package com.fenretia.wallet.deposit.data.network.mapper

import androidx.annotation.VisibleForTesting
import com.fenretia.wallet.deposit.data.network.model.GroupFeeConfigurationResponse
import deposit6.FeeConfiguration

class GroupFeeConfigurationResponseMapper {

    /**
     * Matching is exact and case-sensitive, so a type of "percent" reaches the else branch and
     * throws.
     */
    fun mapFee(response: GroupFeeConfigurationResponse) = when (response.type) {
        FEE_APPLIES_TYPE -> FeeConfiguration.NoFeeConfiguration
        PERCENT_TYPE -> response.toPercentFee()
        FLAT_TYPE -> FeeConfiguration.Flat(
            lowerBound = requireNotNull(response.lowerBound),
            upperBound = requireNotNull(response.upperBound),
            currency = response.currency.requireCurrency(),
        )
        else -> throw IllegalArgumentException("$UNKNOWN_TYPE_EXCEPTION_MESSAGE${response.type}")
    }

    private fun GroupFeeConfigurationResponse.toPercentFee(): FeeConfiguration.TieredFeeConfiguration {
        val minAmount = this.minAmount
        // minAmount is copied to a local so that the null check smart-casts it. Only the
        // WithMinAmount variant carries a currency, so Simple never reads it.
        return if (minAmount != null) {
            FeeConfiguration.TieredFeeConfiguration.WithMinAmount(
                lowerBound = requireNotNull(this.lowerBound),
                upperBound = requireNotNull(this.upperBound),
                minAmount = minAmount,
                currency = this.currency.requireCurrency()
            )
        } else {
            FeeConfiguration.TieredFeeConfiguration.Simple(
                lowerBound = requireNotNull(this.lowerBound),
                upperBound = requireNotNull(this.upperBound),
            )
        }
    }

    private fun String?.requireCurrency(): String = requireNotNull(this) { "Currency must not be null." }

    companion object {

        @VisibleForTesting
        const val PERCENT_TYPE = "PERCENT"

        @VisibleForTesting
        const val FLAT_TYPE = "FLAT"

        @VisibleForTesting
        const val FEE_APPLIES_TYPE = "FEE_APPLIES"

        @VisibleForTesting
        const val UNKNOWN_TYPE_EXCEPTION_MESSAGE = "Unknown fee type:"
    }
}
